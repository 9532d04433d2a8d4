/*
 * Splash screen that, on first launch, shows a terms dialog and then loads remote configuration,
 * requests a VPN profile and opens VPNHome on timers. onCreate either shows the terms dialog or
 * calls continueAfterTerms directly, and accepting the terms also leads to continueAfterTerms.
 * That method binds a VPNConnector, starts the Firebase "config" read and the JSON base-URL fetch,
 * and then makes a decision after two seconds. If a connection-state flag was set by then, it
 * navigates home after a fixed delay. Otherwise it requests a profile from whichever stored base
 * URL is non-blank. A profile that asks for a redirect or reports an error sets isDialogShown,
 * which stops the timed navigation so the dialog decides where to go next.
 */
package free.vpn.unblock.russiaVpn.ui.launcher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import free.vpn.unblock.russiaVpn.R;
import free.vpn.unblock.russiaVpn.core.OpenVpnService;
import free.vpn.unblock.russiaVpn.core.VPNConnector;
import free.vpn.unblock.russiaVpn.localData.SetLocalPreferences;
import free.vpn.unblock.russiaVpn.retrofit.APIService;
import free.vpn.unblock.russiaVpn.retrofit.DisconnectAppListModel;
import free.vpn.unblock.russiaVpn.retrofit.VPNProfileModel;
import free.vpn.unblock.russiaVpn.retrofit.retrofitCommon;
import free.vpn.unblock.russiaVpn.ui.appfillter.AppFilterTools;
import free.vpn.unblock.russiaVpn.ui.home.VPNHome;
import free.vpn.unblock.russiaVpn.utils.ApplicationConstant;
import free.vpn.unblock.russiaVpn.utils.VpnCommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Launcher extends AppCompatActivity {


    /**
     * Created in continueAfterTerms before the internet check, so it is bound even when offline;
     * onDestroy unbinds it.
     */
    private VPNConnector mConn;
    /**
     * Written by the background progress thread, 0 to 100 in steps of one, and read on the main
     * thread by the posted runnables.
     */
    private int progressStatus = 0;
    /**
     * Created with the activity on the main thread, so every posted runnable runs there; onDestroy
     * clears all of them, which cancels any pending navigation.
     */
    private Handler handler = new Handler();
    private AdView mAdView;
    private AdView adViewBottom;
    private ProgressBar progressBar;
    SetLocalPreferences customPreferences;
    /**
     * Set from the connector's onUpdate and read only once, by the two-second check in
     * continueAfterTerms; a later change has no effect on navigation.
     */
    boolean gotoHomeConnect = false;

    /**
     * Set just before a profile dialog is shown; goToVpnHomeUnlessDialog reads it when its timer
     * fires, not when the timer is scheduled.
     */
    boolean isDialogShown = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        // The status bar colour API exists only from API 21, so older devices keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        customPreferences = new SetLocalPreferences(this);
        // The ad flag is read here, before firebaseCall can store a new value, so a changed
        // "adenable" setting takes effect only on a later launch.
        if (customPreferences.getAdEnable()) {
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            adViewBottom = findViewById(R.id.adViewBottom);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adViewBottom.loadAd(adRequest2);

        }



        progressBar = findViewById(R.id.progressBar);


        // The terms flag is saved only when the dialog button is pressed, so the dialog appears
        // again on each launch until the user accepts it.
        if (!customPreferences.getTermsandCondition()) {
            showTermsAndConditionDialog(this);
        }else{

            continueAfterTerms();
        }

    }

   /**
    * Used when the connection flag was set: with the two-second check first, the home screen opens
    * about ten seconds after continueAfterTerms. Unlike goToVpnHomeUnlessDialog, it ignores
    * isDialogShown.
    */
   private void goToVpnHome() {
       handler.postDelayed(() -> {
           Intent intent = new Intent(this, VPNHome.class);
           startActivity(intent);
           finish();
       }, 8000);
    }


   /**
    * Navigates at once and closes this activity, so back from VPNHome does not return to the
    * splash screen. The error dialog uses this path.
    */
   private void goToVpnHomedirect() {

       Intent intent = new Intent(this, VPNHome.class);
       this.startActivity(intent);
       this.finish();
    }

    private void goToVpnHomeUnlessDialog() {
        // Scheduled four seconds after continueAfterTerms, so it fires at about ten seconds. A
        // profile response that shows a dialog before then keeps the splash screen open.
        handler.postDelayed(() -> {

            // an error/redirect dialog takes over navigation
            if(!isDialogShown){
                Intent intent = new Intent(this, VPNHome.class);
                startActivity(intent);
                finish();
            }
        }, 6000);
    }

    /**
     * Listens to the "name" node and stores any non-blank string as the base URL. A null or blank
     * value leaves the stored URL as it is.
     */
    private void updateFirebase(){
        if (VpnCommonUtils.isConnectingToInternet(this)) {

            try {

                Log.e("gitfirebase----","gitfirebase---"+FirebaseDatabase.getInstance());

                // addValueEventListener keeps listening after the first delivery; the goOffline
                // call inside the callback disconnects the database after that first value
                // arrives.
                FirebaseDatabase.getInstance().getReference("name")
                        .addValueEventListener(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {

                                try {
                                    Log.e("apptittle", "11");

                                    String title = dataSnapshot.getValue(String.class);
                                    if (title != null && !title.trim().isEmpty()) {
                                        new SetLocalPreferences(Launcher.this).setBaseUrl(title);
                                    }
                                    Log.e("apptittle", "" + title);
                                }catch (Exception e){
                                    Log.e("apptittle", "" + e.getMessage());
                                }

                                // Runs even when reading the value threw, so the database goes
                                // offline after any delivered snapshot.
                                FirebaseDatabase.getInstance().goOffline();
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                Log.e("apptittle", "" + databaseError.getMessage());
                            }
                        });

            } catch (Exception e) {

                Log.e("apptittle", "" + e.getMessage());
            }
        }

    }

    /**
     * Reads the "config" node once and, when its "awsgate" value is non-blank, stores the base
     * URL, start-user credentials and ad flag, and marks Firebase as loaded.
     */
    private void firebaseCall(){


        Log.e("fffffffffffff", "ggggg");
        try {
            Log.e("fffffffffffff", "ggggg111");

            DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference().child("config");
            Log.e("fffffffffffff", "ggggg222");
            mDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {

                    try{
                        // The defaults keep preferences untouched when the node is missing or
                        // empty, because an empty aws fails the non-blank check below.
                        String aws = "", pass = "", server = "", user = "";
                        boolean adEnable = true;
                        if(snapshot.exists() && snapshot.getChildrenCount()>0){
                            Log.e("customer_name", "1");

                            Map<String,Object> map = (Map<String,Object>) snapshot.getValue();

                            // The other keys are read only when "awsgate" exists. If one of them
                            // is null, toString throws before any preference is written, because
                            // every value is held in a local first.
                            if(map.get("awsgate") != null){
                                // The comparison ignores case: "TRUE" or "true" enables ads, and
                                // any other text, such as "yes", disables them.
                                adEnable = map.get("adenable").toString().equalsIgnoreCase("true") ;
                                aws = map.get("awsgate").toString();
                                pass = map.get("pass").toString();
                                server = map.get("server").toString();
                                user = map.get("user").toString();

                                Log.e("customer_name", adEnable + " / " + aws + "/" + server + "/" + user);
                            }
                        }
                        Log.e("customer_name", "4");

                        // The write happens only for a non-blank gateway. For example, awsgate "
                        // " trims to empty and is skipped, so the earlier stored values remain.
                        if (aws != null && !aws.trim().isEmpty()) {

                            SetLocalPreferences setLocalPreferences = new SetLocalPreferences(Launcher.this);

                            setLocalPreferences.setBaseUrl(aws);
                            setLocalPreferences.setStartUserDomain(server);
                            setLocalPreferences.setStartUserPass(pass);
                            setLocalPreferences.setStartUserName(user);
                            setLocalPreferences.setAdEnable(adEnable);
                            setLocalPreferences.setFirebase(true);

                        }

                    }catch (Exception e){

                        Log.e("dataeeeeeee", "erere-" + e.getMessage());
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError e) {
                    Log.e("fffddddddfff", e.getMessage());

                }
            });
        } catch (Exception e) {

            Log.e("fffffffffffff", "" + e.getMessage());
        }
    }


    /**
     * Fetches a JSON document once per install: after "gitawsgate" is stored, the git flag is true
     * and later launches skip the request.
     */
    private void gitUpdate() {

        final SetLocalPreferences setLocalPreferences = new SetLocalPreferences(Launcher.this);
        if (!setLocalPreferences.getGitEnable()) {

            try {

                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                // The logging interceptor writes whole request and response bodies to the log.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .addInterceptor(interceptor)
                        .build();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(ApplicationConstant.BASIC_CALL_GIT)
                        .client(okHttpClient)
                        .build();
                APIService restService = retrofit.create(APIService.class);

                // The path comes from BASIC_CALL and is resolved against BASIC_CALL_GIT as the
                // Retrofit base URL.
                Call<ResponseBody> call = restService.getMainBase(ApplicationConstant.BASIC_CALL);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        String responses = "";

                        try {
                            // A null body makes this throw; the exception is printed and responses
                            // stays empty, so nothing below is stored.
                            responses = new String(response.body().bytes());

                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        // For an empty body, or JSON without "gitawsgate", the git flag stays
                        // false and the fetch is retried on the next launch.
                        if (!responses.trim().isEmpty()) {

                            try {

                                JSONObject jObj = new JSONObject(responses);
                                String gitbase = jObj.getString("gitawsgate");



                                Log.e("codeBase--", "" + gitbase);

                                SetLocalPreferences setLocalPreferences = new SetLocalPreferences(Launcher.this);
                                setLocalPreferences.setGitBaseUrl(gitbase);
                                setLocalPreferences.setGitEnable(true);

                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }


                        }

                    }

                    // Network failures are ignored, and the timed navigation continues without a
                    // git base URL.
                    @Override
                    public void onFailure(Call<ResponseBody> call, @NonNull Throwable t) { }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }



    }


    /**
     * Requests a profile from the stored base URL with the fixed region "RUS". It stores the
     * credentials in preferences and in ApplicationConstant's static fields, then decides whether
     * to show a dialog.
     */
    private void getApiProfile(final String strValue, final Context mContext) {

        if (VpnCommonUtils.isConnectingToInternet(mContext)) {
            Log.e("getApiProfile", "getApiProfile---");

            retrofitCommon.getAPIService(new SetLocalPreferences(mContext).getBaseUrl()).getProfile(strValue, "RUS").enqueue(
                    new Callback<VPNProfileModel>() {
                        @Override
                        public void onResponse(Call<VPNProfileModel> call, Response<VPNProfileModel> response) {
                            // An unsuccessful or empty response changes nothing, and the pending
                            // goToVpnHomeUnlessDialog still opens the home screen.
                            if (response.isSuccessful() && response.body() != null) {
                                try {

                                    SetLocalPreferences setLocalPreferences = new SetLocalPreferences(mContext);

                                    setLocalPreferences.setUserName(response.body().getUsername());
                                    setLocalPreferences.setUserPassword(response.body().getPassword());
                                    setLocalPreferences.setUserDomain(response.body().getDomain());
                                    setLocalPreferences.setMyIp(response.body().getMyip());
                                    setLocalPreferences.setInterstitialAdEnable(response.body().getViewAds());
                                    // The launcher always passes "def", so here the fast switch is
                                    // stored as false; only "fast", in any letter case, sets it to
                                    // true.
                                    if (strValue.equalsIgnoreCase("fast")) {
                                        setLocalPreferences.setFastSwitch(true);
                                    } else {
                                        setLocalPreferences.setFastSwitch(false);
                                    }

                                    ApplicationConstant.TURBO_PROFILE = response.body().getDomain();
                                    ApplicationConstant.PROFILE_USERNAME = response.body().getUsername();
                                    ApplicationConstant.PROFILE_PASSWORD = response.body().getPassword();

                                    // Stays empty when the response has no app list, so
                                    // setDisabledPackages is still called and receives an empty
                                    // list rather than the previous one.
                                    List<String> listApp = new ArrayList<>();

                                    Log.e("disabled===","fgf-"+ (response.body().getAppList() != null ? response.body().getAppList().size() : 0));
                                    if (response.body().getAppList() != null && !response.body().getAppList().isEmpty()) {
                                        Log.e("disabled===","5555");
                                        for (DisconnectAppListModel disconnectAppListModel : response.body().getAppList()) {
                                            Log.e("disabled===",""+disconnectAppListModel.getPackageName());
                                            listApp.add(disconnectAppListModel.getPackageName());
                                        }

                                    }

                                    AppFilterTools.setDisabledPackages(Launcher.this, listApp);

                                    // Redirect is checked first: when both redirect and error are
                                    // true, only the install dialog with the response URL is
                                    // shown.
                                    if (response.body().getRedirect()) {
                                        // Set before the dialog so the pending timed navigation
                                        // sees it and does not start VPNHome under the dialog.
                                        isDialogShown = true;
                                        showErrorMessageDialog(mContext, true, response.body().getMessage(), response.body().getUrl());
                                    } else {

                                        if (response.body().getError()) {
                                            isDialogShown = true;
                                            showErrorMessageDialog(mContext, false, response.body().getErrorLog(), "");

                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("getApiProfile", "" + e.getMessage());
                                }

                            }
                        }

                        // Failures leave isDialogShown false, so the timed navigation proceeds.
                        @Override
                        public void onFailure(Call<VPNProfileModel> call, Throwable t) {
                        }
                    }
            );
        } else {
            // With no connection, nothing is requested and the pending goToVpnHomeUnlessDialog
            // still navigates.
            Toast.makeText(mContext, "please connect to internet", Toast.LENGTH_SHORT).show();
        }
    }

/**
 * Same flow as getApiProfile, with the base URL taken from the git preference that gitUpdate
 * stores; continueAfterTerms calls it only when the main base URL is blank.
 */
private void getGitApiProfile(final String strValue, final Context mContext) {

    if (VpnCommonUtils.isConnectingToInternet(mContext)) {

        Log.e("git----", "gittProfile---");

        retrofitCommon.getAPIService(new SetLocalPreferences(mContext).getGitBaseUrl()).getProfile(strValue, "RUS").enqueue(
                new Callback<VPNProfileModel>() {
                    @Override
                    public void onResponse(Call<VPNProfileModel> call, Response<VPNProfileModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            try {

                                SetLocalPreferences setLocalPreferences = new SetLocalPreferences(mContext);

                                setLocalPreferences.setUserName(response.body().getUsername());
                                setLocalPreferences.setUserPassword(response.body().getPassword());
                                setLocalPreferences.setUserDomain(response.body().getDomain());
                                setLocalPreferences.setMyIp(response.body().getMyip());
                                setLocalPreferences.setInterstitialAdEnable(response.body().getViewAds());

                                if (strValue.equalsIgnoreCase("fast")) {
                                    setLocalPreferences.setFastSwitch(true);
                                } else {
                                    setLocalPreferences.setFastSwitch(false);
                                }

                                ApplicationConstant.TURBO_PROFILE = response.body().getDomain();
                                ApplicationConstant.PROFILE_USERNAME = response.body().getUsername();
                                ApplicationConstant.PROFILE_PASSWORD = response.body().getPassword();

                                List<String> listApp = new ArrayList<>();
                                // A null or empty app list yields an empty package list, which is
                                // still passed on below.
                                if (response.body().getAppList() != null && !response.body().getAppList().isEmpty()) {

                                    for (DisconnectAppListModel disconnectAppListModel : response.body().getAppList()) {
                                        listApp.add(disconnectAppListModel.getPackageName());
                                    }

                                }

                                AppFilterTools.setDisabledPackages(Launcher.this, listApp);

                                // As in getApiProfile, a redirect takes precedence over an error
                                // flag.
                                if (response.body().getRedirect()) {
                                    isDialogShown = true;
                                    showErrorMessageDialog(mContext, true, response.body().getMessage(), response.body().getUrl());
                                } else {

                                    if (response.body().getError()) {
                                        isDialogShown = true;
                                        showErrorMessageDialog(mContext, false, response.body().getErrorLog(), "");

                                    }
                                }
                            } catch (Exception e) { Log.e("git----", "" + e.getMessage()); }

                        }
                    }

                    @Override
                    public void onFailure(Call<VPNProfileModel> call, Throwable t) {
                    }
                }
        );
    } else {
        Toast.makeText(mContext, "please connect to internet", Toast.LENGTH_SHORT).show();
    }
}


    /**
     * Full-screen dialog whose button either opens strUrl (install mode) or goes straight to
     * VPNHome. Back or an outside touch cancels it, which also goes to VPNHome.
     */
    private void showErrorMessageDialog(Context mContext, boolean isInstall, String strMessage, String strUrl) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_error_install);
        // Cancelling on outside touch triggers the cancel listener below, so tapping outside is
        // another way into VPNHome.
        dialog.setCanceledOnTouchOutside(true);
        // dismiss() does not fire this listener, so after the Install button the activity stays
        // open while isDialogShown keeps the timed navigation suppressed.
        dialog.setOnCancelListener(d -> goToVpnHomedirect());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.colorStatus));
        }
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.dialog_bg));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button btnReconnect = dialog.findViewById(R.id.btnReconnect);
        TextView txt_center = dialog.findViewById(R.id.txt_center);
        // The message comes from getMessage for a redirect and from getErrorLog for an error, as
        // passed by the profile callbacks.
        txt_center.setText(strMessage);
        if (isInstall) {
            btnReconnect.setText("Install");
        } else {
            btnReconnect.setText("Connect");
        }
        btnReconnect.setOnClickListener(v -> {
            if (isInstall) {
                // strUrl is the redirect URL from the profile; the error case passes an empty
                // string, but that case never reaches this branch.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
                startActivity(i);
                dialog.dismiss();
            } else {
                goToVpnHomedirect();
                dialog.dismiss();
            }
        });
        dialog.show();
    }






    /**
     * Terms dialog that cannot be closed by an outside touch. Back press cancels it, and the
     * cancel listener finishes the activity without saving acceptance.
     */
    private void showTermsAndConditionDialog(Context mContext) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_termsandcondition);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> finish());

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.colorStatus));
        }

        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.dialog_bg));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button btnReconnect = dialog.findViewById(R.id.btnReconnect);
        // Dismissing here does not reach the cancel listener, so accepting continues startup
        // instead of finishing.
        btnReconnect.setOnClickListener(v -> {
            dialog.dismiss();

            continueAfterTerms();

                // Acceptance is stored after continueAfterTerms starts, so the next launch goes to
                // continueAfterTerms directly.
                customPreferences.setTermsandCondition(true);

        });
        dialog.show();
    }


    /**
     * Starts all post-terms work: the connector binding, both configuration fetches, the two-stage
     * timed decision and the progress animation. Offline, it shows a toast and schedules no
     * navigation.
     */
    private void continueAfterTerms(){


            mConn = new VPNConnector(this, true) {
                @Override
                public void onUpdate(OpenVpnService s) {
                    // The state value is compared with the fixed number 5. A match before the
                    // two-second check selects the direct eight-second navigation.
                    if(mConn.service.getConnectionState()==5 )
                    {
                        Log.e("launcher  ", "load");
                        gotoHomeConnect =true;
                    }
                }
            };


        // Firebase must be initialised before firebaseCall obtains the database instance.
        FirebaseApp.initializeApp(this);

        if (VpnCommonUtils.isConnectingToInternet(Launcher.this)) {
              // Both fetches are asynchronous, so their results may arrive after the profile
              // request below reads the base URLs. In that case the profile request uses the
              // values stored on an earlier launch.
              firebaseCall();
            gitUpdate();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {


                    // Example timeline: at two seconds, a set flag schedules home at ten seconds.
                    // Otherwise, at four seconds, the profile request starts and the guarded
                    // navigation is scheduled for ten seconds.
                    if(gotoHomeConnect){

                        Log.e("launcher  ", "connect");
                        goToVpnHome();

                    }else{
                        Log.e("launcher  ", "notconnect");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                goToVpnHomeUnlessDialog();

                                try {

                                    // The main base URL takes priority; the git base URL is a
                                    // fallback. When both are blank, no profile is requested and
                                    // only the guarded navigation remains.
                                    if (customPreferences.getBaseUrl() != null && !customPreferences.getBaseUrl().trim().isEmpty()) {

                                        getApiProfile("def", Launcher.this);

                                    } else if (customPreferences.getGitBaseUrl() != null && !customPreferences.getGitBaseUrl().trim().isEmpty()) {
                                        getGitApiProfile("def", Launcher.this);

                                    }
                                } catch (Exception ee) {
                                }


                            }
                        }, 2000);

                    }

                }
            }, 2000);


            // fills the progress bar over about ten seconds
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each step posts a runnable that reads progressStatus when it runs on the
                    // main thread, so the bar may show a slightly later value than the one posted.
                    while (progressStatus < 100) {

                        progressStatus += 1;


                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(progressStatus);
                            }
                        });
                        try {
                            // 100 steps of 100 ms make about ten seconds, matching the point at
                            // which either navigation path fires.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        } else {
            // The offline branch starts neither the timers nor the progress thread, so the splash
            // screen stays until the user leaves it.
            Toast.makeText(this, "please connect to internet", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Dropping the queued runnables stops a delayed navigation from starting VPNHome after
        // this activity is gone.
        handler.removeCallbacksAndMessages(null);
        if(mConn!=null) mConn.unbind();
    }


}
