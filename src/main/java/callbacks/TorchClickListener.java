/*
 * Switches the flashlight through camera2 on each click and swaps the torch button's icon to
 * match. The manager and the chosen camera id are cached on the shared HeaderBuilder, so the
 * camera search runs on the first click only.
 */
package callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;

import app.player.ui.HeaderBuilder;

import com.lw.striphighstyle.launcher.R;

/**
 * The strip's torch button (id 8): switches the flashlight of the first camera that has one, and
 * its icon with it.
 */
public final class TorchClickListener implements View.OnClickListener {
    public final int id;
    public final HeaderBuilder builder;
    public final SharedPreferences preferences;
    /**
     * Starts off and flips only after setTorchMode returns, so a CameraAccessException leaves both
     * the flag and the icon unchanged.
     */
    public boolean torchOn;

    public TorchClickListener(int id, HeaderBuilder builder, SharedPreferences preferences) {
        this.id = id;
        this.builder = builder;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Once the manager is set this search never runs again, so on a device with no flash
            // cameraId stays null and every later click returns early.
            if (builder.cameraManager == null) {
                builder.cameraManager = (CameraManager) view.getContext().getSystemService(Context.CAMERA_SERVICE);
                for (String cameraId : builder.cameraManager.getCameraIdList()) {
                    // FLASH_INFO_AVAILABLE can be null; Boolean.TRUE.equals treats that as no
                    // flash instead of throwing.
                    if (Boolean.TRUE.equals(builder.cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                        builder.cameraId = cameraId;
                        break;
                    }
                }
            }
            if (builder.cameraId == null) {
                return;
            }
            builder.cameraManager.setTorchMode(builder.cameraId, !torchOn);
            torchOn = !torchOn;
            builder.torchButton.setImageResource(torchOn ? R.drawable.torch_on : R.drawable.torch_off);
        } catch (CameraAccessException e) {
        }
    }
}
