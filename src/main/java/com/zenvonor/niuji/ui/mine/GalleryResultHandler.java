/*
 * Stores the single image picked from the gallery into one of the two proof-photo slots of the
 * activity's saved form state, then shows it in that slot's view. It reaches that state and the
 * view binding through the package-level static accessors on PersonalAuthActivity. The activity
 * and the slot come from the PhotoPickerPermission that created it. The slot's uploaded URL is
 * cleared, so the submit flow treats the new local file as waiting to be uploaded.
 */
package com.zenvonor.niuji.ui.mine;

import android.net.Uri;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.utils.ImageUtils;

import java.util.ArrayList;

class GalleryResultHandler implements OnResultCallbackListener<LocalMedia> {

    /**
     * Carries both the target activity and the slot the picked image belongs to.
     */
    public final PhotoPickerPermission permission;

    public GalleryResultHandler(PhotoPickerPermission permission) {
        this.permission = permission;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Only the first selected item is used. A null or empty result leaves both the state and
        // the views untouched. Any slot other than COMPANY_1 is treated as the second proof photo.
        if (result != null && !result.isEmpty()) {
            if (permission.photoSlot == PersonalAuthActivity.PhotoSlot.COMPANY_1) {
                PersonalAuthActivity.getSavedAuth(permission.activity).companyPhoto1 = result.get(0);
                // Nulling the URL marks the new pick as not uploaded, so uploadPhoto will send it
                // on the next submit.
                PersonalAuthActivity.getSavedAuth(permission.activity).companyPhotoUrl1 = null;
                ImageUtils.loadImage(PersonalAuthActivity.getAuthBinding(permission.activity).draweeTwo,
                        Uri.parse("file://" + ImageUtils.getPhotoPath(PersonalAuthActivity.getSavedAuth(permission.activity).companyPhoto1)),
                        permission.activity.getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_width),
                        permission.activity.getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_height));
                // Filling the first slot also makes the second slot's view visible, so it can take
                // a second picture.
                PersonalAuthActivity.getAuthBinding(permission.activity).draweeThree.setVisibility(View.VISIBLE);
                PersonalAuthActivity.getAuthBinding(permission.activity).imageViewOne.setVisibility(View.VISIBLE);
            } else {
                PersonalAuthActivity.getSavedAuth(permission.activity).companyPhoto2 = result.get(0);
                PersonalAuthActivity.getSavedAuth(permission.activity).companyPhotoUrl2 = null;
                PersonalAuthActivity.getAuthBinding(permission.activity).imageViewTwo.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(PersonalAuthActivity.getAuthBinding(permission.activity).draweeThree,
                        Uri.parse("file://" + ImageUtils.getPhotoPath(PersonalAuthActivity.getSavedAuth(permission.activity).companyPhoto2)),
                        permission.activity.getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_width),
                        permission.activity.getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_height));
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
