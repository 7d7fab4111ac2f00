/*
 * Home screen: it requests a native ad into a container published through NativeAdHost, creates an
 * interstitial holder, and gates the start and my-work buttons behind the storage permissions. On
 * API 23 and up, the buttons get click listeners only once both permissions are granted, either
 * right away or in onRequestPermissionsResult; a denial finishes the screen. Each button opens its
 * screen and then asks the holder to show its ad, which happens only when the holder's flags
 * report a ready ad. The options menu opens the store page, a text share and the privacy policy,
 * and back opens the exit screen.
 */
package com.ixvinex.background_eraser.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixvinex.background_eraser.ExitActivity;
import com.ixvinex.background_eraser.R;
import com.facebook.ads.InterstitialAd;

import unnamed.AdClientFactory;
import unnamed.AdClients;
import unnamed.AdListenerBridge;
import unnamed.AdLoaderBuilderTask;
import unnamed.AdLog;
import unnamed.AdRequestData;
import unnamed.AdapterCreator;
import unnamed.Checks;
import unnamed.CompatActivity;
import unnamed.GoogleInterstitial;
import unnamed.MainInterstitialListener;
import unnamed.NativeAdCallback;
import unnamed.NativeAdEvents;
import unnamed.NativeAdHost;
import unnamed.NativeListenerBridge;
import unnamed.NativeLoader;
import unnamed.NativeLoaderBuilder;

public class MainActivity extends CompatActivity {
    /**
     * Rebuilt in onCreate and again in every onResume, so the button handlers always call showAd
     * on the newest holder.
     */
    public MainAdHolder interstitial;
    public ImageView myWorkButton;
    public int pendingAction;
    public ImageView startButton;

    /**
     * Binds both buttons; until this runs they have no click listeners. Each handler records its
     * id in pendingAction, starts the target screen, then calls showAd.
     */
    public final void setupButtons() {
        this.startButton = (ImageView) findViewById(R.id.btnStart);
        this.myWorkButton = (ImageView) findViewById(R.id.myworkBtn);
        this.startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.this.pendingAction = R.id.btnStart;
                MainActivity.this.startActivity(new Intent(MainActivity.this, EditImage.class));
                MainActivity.this.interstitial.showAd();
            }
        });
        this.myWorkButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.this.pendingAction = R.id.myworkBtn;
                MainActivity.this.startActivity(new Intent(MainActivity.this, MyCreationActivity.class));
                MainActivity.this.interstitial.showAd();
            }
        });
    }

    /**
     * super is not called. Back always opens the exit screen instead of finishing.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout adContainer = findViewById(R.id.native_ad_container_n);
        // The activity and the container go into NativeAdHost's static fields before the load
        // starts.
        NativeAdHost.activity = this;
        NativeAdHost.container = adContainer;
        // Builds the native ad loader and requests a native ad
        String ad = getString(R.string.google_native);
        Checks.notNull(this, "context cannot be null");
        AdClientFactory factory = AdClients.instance.factory;
        AdapterCreator adapterCreator = new AdapterCreator();
        // Everything below, including button binding and the permission check, runs only when the
        // shared ad client factory exists.
        if (factory != null) {
            NativeLoaderBuilder builder = new AdLoaderBuilderTask(factory, this, ad, adapterCreator).run(this, false);
            NativeAdCallback nativeAdCallback = new NativeAdCallback();
            // When a builder step throws RemoteException, it is logged and setup goes on to the
            // next step.
            try {
                builder.addNativeListener(new NativeListenerBridge(nativeAdCallback));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }
            NativeAdEvents adListener = new NativeAdEvents();
            try {
                builder.setAdListener(new AdListenerBridge(adListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to set AdListener.", e);
            }
            NativeLoader adLoader = null;
            try {
                adLoader = new NativeLoader(this, builder.build());
            } catch (RemoteException e) {
                AdLog.error("Failed to build AdLoader.", e);
            }
            // The request is built with default settings.
            adLoader.load(new AdRequestData.Builder().build());
            // The holder starts loading its ad right away. onResume, which follows onCreate,
            // replaces it with a fresh holder.
            this.interstitial = new MainAdHolder(this, getString(R.string.fbInter));
            // Each of the three promotion buttons opens a fixed store page through a VIEW intent.
            findViewById(R.id.callapp).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.acmeapps.callerid"));
                    MainActivity.this.startActivity(intent);
                }
            });
            findViewById(R.id.staapp).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.acmeapps.whatappstatus"));
                    MainActivity.this.startActivity(intent);
                }
            });
            findViewById(R.id.gameapp).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bluepixel.allgameinone"));
                    MainActivity.this.startActivity(intent);
                }
            });
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both storage permissions are required. Any permission not granted triggers
                // one request for both with code 1, matched in
                // onRequestPermissionsResult.
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                boolean hasPermissions = true;
                // The loop stops at the first permission not granted. For example, with write
                // granted and read denied, i reaches 1, hasPermissions becomes false, and both
                // permissions are requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int i = 0;
                    while (true) {
                        if (i >= permissions.length) {
                            break;
                        } else if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                            hasPermissions = false;
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                if (!hasPermissions) {
                    ActivityCompat.requestPermissions(this, permissions, 1);
                } else {
                    setupButtons();
                }
            } else {
                // Below API 23, storage permissions are granted at install time, so the buttons
                // are bound at once.
                setupButtons();
            }
            switch (this.pendingAction) {
                case R.id.btnStart:
                    startActivity(new Intent(this, EditImage.class));
                    this.interstitial.showAd();
                    return;
                case R.id.myworkBtn:
                    startActivity(new Intent(this, MyCreationActivity.class));
                    this.interstitial.showAd();
                    return;
                default:
                    return;
            }
        } else {
            throw null;
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.context_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Rate opens the store page for this app's own package name, read at run time.
        if (id == R.id.rate_us) {
            Intent intent = new Intent("android.intent.action.VIEW");
            StringBuilder ab = new StringBuilder();
            ab.append("https://play.google.com/store/apps/details?id=");
            ab.append(getPackageName());
            intent.setData(Uri.parse(ab.toString()));
            startActivity(intent);
            return true;
        } else if (id == R.id.share) {
            // Any exception while building or launching the share is swallowed, and the item still
            // counts as handled.
            try {
                Intent sharingIntent = new Intent("android.intent.action.SEND");
                sharingIntent.setType("text/plain");
                String shareBody = "\nDownload This Application for a remove a background of image\nDownload Link Here.\n" + "https://play.google.com/store/apps/details?id=" + "com.acmeapps.background_eraser" + "\n\n";
                sharingIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
                sharingIntent.putExtra("android.intent.extra.TEXT", shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Choose one"));
                return true;
            } catch (Exception e) {
                return true;
            }
        } else if (id != R.id.pri_pol) {
            return super.onOptionsItemSelected(item);
        } else {
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setData(Uri.parse("https://acmeapps.example/2020/03/privacy-policy.html"));
            startActivity(intent2);
            return true;
        }
    }

    /**
     * Only request code 1 is handled. An empty grantResults array, from an interrupted request,
     * counts as not granted.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            boolean allGranted = grantResults.length > 0;
            int length = grantResults.length;
            int i = 0;
            // allGranted turns false at the first result that is not PERMISSION_GRANTED.
            while (true) {
                if (i >= length) {
                    break;
                } else if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                } else {
                    i++;
                }
            }
            if (allGranted) {
                // Binds the buttons that onCreate left unbound while the request was pending.
                setupButtons();
            } else {
                // Any single denial closes the home screen after a long toast.
                Toast.makeText(this, "Sorry We cant process ahed due to denied pemission", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * Each return to the foreground starts a new interstitial load, discarding the previous
     * holder.
     */
    public void onResume() {
        super.onResume();
        this.interstitial = new MainAdHolder(this, getString(R.string.fbInter));
    }

    /**
     * Holds one interstitial and the flags that decide whether showAd does anything. Nothing in
     * this class sets loaded, fbReady or amReady after they start false; the listener built with
     * this holder receives the ad's events.
     */
    public class MainAdHolder {
        public GoogleInterstitial amAd;
        public boolean amReady = false;
        public Context context;
        public InterstitialAd fbAd;
        public boolean fbReady = false;
        public boolean loaded = false;
        public String placementId;
        public boolean shown = false;

        /**
         * Logs the context, creates the ad for placementId, attaches a MainInterstitialListener
         * bound to this holder and starts loading at once.
         */
        public MainAdHolder(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            StringBuilder ab = new StringBuilder();
            ab.append("Constuctor->");
            ab.append(this.context);
            Log.e("MainActivity", ab.toString());
            this.fbAd = new InterstitialAd(this.context, this.placementId);
            this.fbAd.setAdListener(new MainInterstitialListener(this));
            this.fbAd.loadAd();
        }

        /**
         * Shows nothing unless loaded is true. Then fbAd is used when fbReady is set, and amAd
         * only when fbReady is false and amReady is true. A call made before loading finishes does
         * nothing.
         */
        public void showAd() {
            if (this.loaded) {
                if (this.fbReady) {
                    StringBuilder ab2 = new StringBuilder();
                    ab2.append("Fb ready show->");
                    ab2.append(this.context);
                    Log.e("MainActivity", ab2.toString());
                    this.fbAd.show();
                } else if (this.amReady) {
                    StringBuilder ab3 = new StringBuilder();
                    ab3.append("Am ready show->");
                    ab3.append(this.context);
                    Log.e("MainActivity", ab3.toString());
                    this.amAd.show();
                }
            }
        }
    }
}
