/*
 * Shows the badge for a studio's user type on a SimpleDraweeView. When ShareUtil holds options,
 * the icon URL comes from them and an empty URL hides the view; without options, built-in
 * drawables are used instead.
 */
package com.zenvonor.niuji.utils;

import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.OptionsResp;

public enum StudioUtil {
    INSTANCE;
    public void setVipStatus(int status, SimpleDraweeView attestation) {
        String url;
        OptionsResp options = ShareUtil.INSTANCE.getOptions();
        if (options != null){
            // Status 1, 2, 3 and 4 pick userTypeIconUrlByPerson, userTypeIconUrlByBusiness,
            // userTypeIconUrlByOperation and userTypeIconUrlByNoAuth; any other value picks
            // userTypeIconUrlByNull.
            switch (status) {
                case 1:
                    url = options.userTypeIconUrlByPerson;
                    break;
                case 2:
                    url = options.userTypeIconUrlByBusiness;
                    break;
                case 3:
                    url = options.userTypeIconUrlByOperation;
                    break;
                case 4:
                    url = options.userTypeIconUrlByNoAuth;
                    break;
                default:
                    url = options.userTypeIconUrlByNull;
                    break;
            }

            if (TextUtils.isEmpty(url)){
                attestation.setVisibility(View.GONE);
            }else{
                attestation.setVisibility(View.VISIBLE);
                // Loaded at the new_studio_vip_logo_size dimension for both width and height, so
                // the badge is square.
                ImageUtils.loadImage(attestation,url,NiujiApp.getApp().getResources().getDimensionPixelSize(R.dimen.new_studio_vip_logo_size),NiujiApp.getApp().getResources().getDimensionPixelSize(R.dimen.new_studio_vip_logo_size));
            }
            return;
        }
        // Fallback when options are not loaded: status 1 and 2 show the local person and company
        // icons, while 3, 4 and any other value hide the view. Example: status 4 shows the
        // userTypeIconUrlByNoAuth icon when options exist, but is hidden here.
        switch (status) {
            case 1:
                attestation.setVisibility(View.VISIBLE);
                attestation.setImageResource(R.drawable.ic_attestation);
                break;
            case 2:
                attestation.setVisibility(View.VISIBLE);
                attestation.setImageResource(R.drawable.ic_attestation_company);
                break;
            case 3:
            case 4:
            default:
                attestation.setVisibility(View.GONE);
                attestation.setImageResource(R.drawable.ic_attestation_company);
                break;
        }
    }
}
