/*
 * Asks Google Play for a newer version of the app as soon as the component is created and, when
 * one exists, starts the Play update flow. An immediate update is preferred over a flexible one.
 * The constructor registers an install-state listener, a destroy hook and an activity-result code
 * before attaching the availability callback, so that callback has the request code and activity
 * it needs. Download completion, availability and failures reach the blocks as
 * UpdateDownloadSuccess, IsUpdateAvailable and UpdateFailed. StartUpdate finishes a downloaded
 * update, and onDestroy removes the listener.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;

@DesignerComponent(version = 1, category = ComponentCategory.UTILS, description = "Updates app automatically via play store . "
		+ "Use this components when app is published on Play Store", nonVisible = true, iconName = "images/appupdate.png")
@SimpleObject
@UsesLibraries(libraries = "playcore.aar , playcore.jar ")
@UsesPermissions(permissionNames = "android.permission.READ_EXTERNAL_STORAGE ,"
		+ "android.permission.ACCESS_FINE_LOCATION,"
		+ "android.permission.ACCESS_WIFI_STATE,"
		+ "android.permission.CHANGE_WIFI_STATE ," + "android.permission.INTERNET ,"
		+ "android.permission.REQUEST_INSTALL_PACKAGES")
public final class InAppUpdate extends AndroidNonvisibleComponent implements ActivityResultListener, OnDestroyListener {
	private Task<AppUpdateInfo> appUpdateInfoTask;
	private InstallStateUpdatedListener listener;
	private Activity activity;
	private Context context;
	/**
	 * Request code for the update flow; it stays 0 until the constructor registers with the form.
	 */
	private int MY_REQUEST_CODE;
	private AppUpdateManager appUpdateManager;

	public InAppUpdate(ComponentContainer container) {
		super(container.$form());
		appUpdateManager = AppUpdateManagerFactory.create(container.$context());
		// Starts the asynchronous availability query; the success listener added below handles its
		// result.
		appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

		listener = new InstallStateUpdatedListener() {

			@Override
			public void onStateUpdate(InstallState state) {
				// Only the DOWNLOADED state raises an event; every other install state is ignored
				// here.
				if (state.installStatus() == InstallStatus.DOWNLOADED) {
					UpdateDownloadSuccess();
				}

			}
		};

		this.activity = container.$context();
		this.context = container.$context();
		appUpdateManager.registerListener(listener);
		form.registerForOnDestroy(this);
		// Always 0 on a new instance, so each component gets its own code from the form before the
		// flow can start.
		if (MY_REQUEST_CODE == 0) {
			MY_REQUEST_CODE = form.registerForActivityResult(this);
		}
		appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
			@Override
			public void onSuccess(AppUpdateInfo appUpdateInfo) {
				// IMMEDIATE is tried first; FLEXIBLE is used only when an update is available but
				// immediate updates are not allowed.
				if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo
						.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
					IsUpdateAvailable(true);
					try {
						appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
								AppUpdateType.IMMEDIATE, activity, MY_REQUEST_CODE);
					} catch (Exception e) {
						// A failure to start the flow is reported as UpdateFailed with
						// RESULT_CANCELED, after IsUpdateAvailable(true) has already fired.
						e.printStackTrace();
						UpdateFailed(Activity.RESULT_CANCELED);
					}
				} else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
						&& appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
					IsUpdateAvailable(true);

					try {
						appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
								AppUpdateType.FLEXIBLE, activity, MY_REQUEST_CODE);
					} catch (Exception ef) {
						ef.printStackTrace();
						UpdateFailed(Activity.RESULT_CANCELED);
					}
				} else {
					// Fires false when no update is available or when neither update type is
					// allowed.
					IsUpdateAvailable(false);
				}
			}
		});

	}

	@SimpleFunction
	public void StartUpdate() {
		// Asks Play Core to install an update that has finished downloading, typically after
		// UpdateDownloadSuccess.
		appUpdateManager.completeUpdate();
	}

	// Events
	@SimpleEvent
	public void UpdateDownloadSuccess() {
		EventDispatcher.dispatchEvent(this, "UpdateDownloadSuccess");
	}

	@SimpleEvent
	public void IsUpdateAvailable(boolean updateAvailabel) {
		EventDispatcher.dispatchEvent(this, "IsUpdateAvailable", updateAvailabel);
	}

	@SimpleEvent
	public void UpdateFailed(int resultCode) {
		EventDispatcher.dispatchEvent(this, "UpdateFailed", resultCode);
	}

	@Override
	public void onDestroy() {
		// Stops install-state callbacks once the screen is destroyed, so UpdateDownloadSuccess is
		// not dispatched afterwards.
		appUpdateManager.unregisterListener(listener);
	}

	@Override
	public void resultReturned(int requestCode, int resultCode, Intent data) {
		// Results for other request codes are ignored. Any non-OK result for this flow, such as
		// the user cancelling, becomes UpdateFailed with that code.
		if (requestCode == MY_REQUEST_CODE) {
			if (resultCode != Activity.RESULT_OK) {
				UpdateFailed(resultCode);
			}
		}
	}
}
