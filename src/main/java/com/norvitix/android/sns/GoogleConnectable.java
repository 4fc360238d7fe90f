/*
 * Base activity for signing in with a Google account and fetching an ID token for a backend.
 * onCreate builds a GoogleApiClient. Each connection passes through onConnected twice: first it
 * clears the default account and reconnects, then it reads the account name and fetches the token
 * on a background thread before handing it to the subclass's onGoogleConnected. Connection
 * failures launch the resolution UI under RC_SIGN_IN only while mShouldResolve is set and no
 * resolution is already running, and onActivityResult then reconnects. A separate path requests
 * the GET_ACCOUNTS permission and reports denial with a dialog.
 */
package com.norvitix.android.sns;

import android.Manifest;
import android.accounts.Account;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import java.io.IOException;

import com.belritec.util.Log;
import unnamed.PermissionDialogHelper;

public abstract class GoogleConnectable extends NorviTixSuperActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener ,
        ActivityCompat.OnRequestPermissionsResultCallback{

    protected static final int RC_SIGN_IN = 0;
    protected static final int RC_READ = 24324;
    private static final int REQUEST_GET_ACCOUNTS = 1;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * True while a resolution activity is showing, so a further failure does not launch a second
     * one.
     */
    public boolean mIsResolving = false;
    /**
     * Gates resolution; it is cleared when the user cancels sign-in or once the account has been
     * read.
     */
    protected boolean mShouldResolve = false;
    protected String SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
    /**
     * Toggles between the two onConnected phases; false means the next connection is the first
     * phase.
     */
    protected boolean clearAccProcess = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addScope(new Scope(Scopes.PROFILE))
                .addScope(new Scope("https://www.googleapis.com/auth/plus.login"))
                .addScope(new Scope("https://www.googleapis.com/auth/plus.me"))
                .build();

    }

    @Override
    public void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // A cancelled or failed sign-in clears mShouldResolve, so if the reconnect below fails
            // again it will not relaunch the resolution.
            if (resultCode != RESULT_OK) {
                mShouldResolve = false;
            }

            mIsResolving = false;
            mGoogleApiClient.connect();
        }
    }


    @Override
    public void onConnectionSuspended(int i) {
    }


    @Override
    public void onConnected(Bundle bundle) {
        // First connection clears the default account so the user can pick one again
        if(clearAccProcess==false){
            clearAccProcess = true;
            mGoogleApiClient.clearDefaultAccountAndReconnect();
        }else{
            clearAccProcess = false;
            mShouldResolve = false;
            // Reads the account chosen after the default was cleared; a null name ends the flow
            // with a toast and no callback.
            String email = Plus.AccountApi.getAccountName(mGoogleApiClient);

            if(email==null){
                Toast.makeText(this,"Login with Google Fail",Toast.LENGTH_LONG).show();
                return;
            }

            Account account = new Account(email, "com.google");

            // A scope of the form audience:server:client_id:<id> asks for an ID token whose
            // audience is that server client id.
            final String SCOPES = "audience:server:client_id:"+SERVER_CLIENT_ID;

            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    String token = null;

                    try {
                        token = GoogleAuthUtil.getToken( GoogleConnectable.this,account,SCOPES);


                    } catch (IOException | GoogleAuthException ignored) {

                    }
                    return token;
                }

                @Override
                protected void onPostExecute(String tk) {
                    super.onPostExecute(tk);
                    // Runs on the main thread. A null token means the subclass is never called and
                    // the user sees no message.
                    if (tk != null) {
                        onGoogleConnected(tk);
                    }
                }
            }.execute();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // With mShouldResolve true and mIsResolving false, a failure that has a resolution starts
        // it and sets mIsResolving. Any second failure before onActivityResult is then ignored.
        if (!mIsResolving && mShouldResolve) {
            if (connectionResult.hasResolution()) {
                try {
                    connectionResult.startResolutionForResult(this, RC_SIGN_IN);
                    mIsResolving = true;
                } catch (IntentSender.SendIntentException e) {
                    Log.e("Could not resolve ConnectionResult.", e);
                    // If the resolution intent cannot be sent, connecting again restarts the whole
                    // flow.
                    mIsResolving = false;
                    mGoogleApiClient.connect();
                }
            } else {
                Toast.makeText(this, "Google connect failed:"+connectionResult, Toast.LENGTH_LONG).show();
            }
        }
    }

    protected abstract void onGoogleConnected(String accToken);

    protected void requestGetAccountPermission(){
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS}, REQUEST_GET_ACCOUNTS);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_GET_ACCOUNTS) {
            // An empty grant array, as when the request is interrupted, also counts as denied.
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionDialogHelper.showPermissionDeniedDialog(this, false, -1);
            }
        } else {
            // Other request codes go to the base activity.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
