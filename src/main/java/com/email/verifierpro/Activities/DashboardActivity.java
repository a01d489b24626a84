/*
 * Builds the dashboard from ActivityDashboardBinding, wires its buttons and toolbar icons to
 * handler objects, and runs the storage-permission flow that ends in the system document picker.
 * requestStoragePermission asks for both STORAGE_PERMISSIONS under STORAGE_REQUEST_CODE.
 * onRequestPermissionsResult then either calls onStoragePermissionGranted, which launches
 * ACTION_OPEN_DOCUMENT through filePickLauncher, or shows a non-cancelable dialog leading to the
 * app settings. handleActivityResult repeats the same permission check after that detour. The
 * picked file's result is delivered to FilePickResultHandler, which was registered in onCreate.
 */
package com.email.verifierpro.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import app.activity.handlers.BannerAdLoader;
import app.activity.handlers.DashboardBackClickListener;
import app.activity.handlers.DismissDialogListener;
import app.activity.handlers.ExitDialogListener;
import app.activity.handlers.FilePickResultHandler;
import app.activity.handlers.NotificationClickListener;
import app.activity.handlers.PermissionClickListener;
import app.activity.handlers.SettingsClickListener;
import app.activity.handlers.VerifyClickListener;
import app.export.ResultLauncher;
import base.BaseActivity;
import databinding.ActivityDashboardBinding;
import dialogs.DialogBuilder;

/**
 * Verifies one typed address and opens a file of addresses in BulkVerifierActivity.
 */
public class DashboardActivity extends BaseActivity {
    /**
     * Ties requestPermissions to onRequestPermissionsResult; a result carrying any other code is
     * passed to super and otherwise ignored.
     */
    public static final int STORAGE_REQUEST_CODE = 100;
    /**
     * hasStoragePermission returns true only when both are granted, and requestStoragePermission
     * asks for the two together, which AppShellTest checks by the requested array's length of 2.
     */
    public static final String[] STORAGE_PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Set in onCreate before any listener is attached, so it is null only before onCreate runs.
     */
    public ActivityDashboardBinding binding;
    public AlertDialog dialog;
    public View verifyingView;
    public AppCompatTextView statusText;
    public AppCompatTextView subStatusText;
    public AppCompatImageView statusImage;
    public MaterialButton cancelOrCloseButton;
    public ResultLauncher<Intent, ActivityResult> settingsLauncher;
    /**
     * Holds the registration made in onCreate; onStoragePermissionGranted relies on it being
     * non-null.
     */
    public ActivityResultLauncher<Intent> filePickLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding looks up every view inside inflate, so the views already exist when the
        // listeners below are attached; the root must then become the content view because it was
        // inflated with no parent.
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        settingsLauncher = new ResultLauncher<>(this, new ActivityResultContracts.StartActivityForResult());
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why the launcher is created here rather than when the picker is needed.
        filePickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new FilePickResultHandler(this));
        // VerifyClickListener takes an int as well as its owner; this screen passes 0, while
        // ApiGenHelpDialog passes 1.
        binding.content.btnVerify.setOnClickListener(new VerifyClickListener(this, 0));
        binding.content.btnBulkFile.setOnClickListener(new PermissionClickListener(this, 0));
        binding.notificationIcon.setOnClickListener(new NotificationClickListener(this));
        // A plain startActivity, not settingsLauncher, so no result comes back from
        // SettingsActivity.
        binding.settingsIcon.setOnClickListener(view -> startActivity(new Intent(this, SettingsActivity.class)));
        // Posted on the main looper with a 3000 ms delay. AppShellTest idles three simulated
        // seconds and then expects exactly one child across the two ad containers.
        new Handler(Looper.getMainLooper()).postDelayed(new BannerAdLoader(this), 3000);
    }

    // Clears the spinner drawn while the request was running.
    public void hideProgress() {
        // statusImage can still be null here, so it is checked first. Glide's clear also cancels
        // any load still pending into the view.
        if (statusImage != null) {
            Glide.with(this).clear(statusImage);
        }
    }

    public void onStoragePermissionGranted() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/*");
        filePickLauncher.launch(intent);
    }

    public void requestStoragePermission() {
        // The answer arrives later, in onRequestPermissionsResult, carrying STORAGE_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first so that fragments still receive their own permission results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != STORAGE_REQUEST_CODE) {
            return;
        }
        // grantResults is never read; the system is asked again instead. A partial grant, one of
        // two permissions, therefore counts as refused and leads to the dialog below.
        if (hasStoragePermission()) {
            onStoragePermissionGranted();
            return;
        }
        // Not cancelable, so the user must choose Settings or Exit. AppShellTest shows that
        // Settings starts the app-details page for this package, and that Exit brings up the
        // "Exit" confirmation.
        DialogBuilder builder = new DialogBuilder(this);
        builder.params.mTitle = "Storage permission needed";
        builder.params.mMessage = "Allow storage access in the app settings to open a file of emails.";
        builder.params.mCancelable = false;
        builder.setPositiveButton("Settings", new SettingsClickListener(this));
        builder.setNegativeButton("Exit", new DashboardBackClickListener(this));
        builder.show();
    }

    // Back from the app's settings page: opens the picker if access was granted there.
    public void handleActivityResult() {
        // When either permission is still missing nothing happens, so the user stays on the
        // dashboard with no new prompt.
        if (hasStoragePermission()) {
            onStoragePermissionGranted();
        }
    }

    private boolean hasStoragePermission() {
        // Returns false at the first permission not granted; only when both pass does the loop
        // finish and return true.
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // mCancelable keeps its default of true, so back or an outside touch also dismisses this
        // dialog without exiting. AppShellTest checks that YES finishes the activity and NO does
        // not.
        DialogBuilder builder = new DialogBuilder(this);
        builder.params.mTitle = "Exit";
        builder.params.mMessage = "Do you want to exit?";
        builder.setPositiveButton("YES", new ExitDialogListener(this));
        builder.setNegativeButton("NO", DismissDialogListener.INSTANCE);
        builder.show();
    }
}
