package com.hn.union.miad;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hn.union.ad.sdk.platform.IHNAdListener;

import org.json.JSONObject;

public class BannerAdapter extends com.hn.union.miad.BaseHNAdAdapter {

    public static final String KEY_POSITION = com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{});

    public static final String VALUE_TOP = com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{});

    public static final String VALUE_BOTTOM = com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{});

    private void prepareBanner() {}

    private void releaseBanner() {}

    @Override
    public void show(Activity activity, ViewGroup adRoot, String posId, JSONObject config, IHNAdListener listener) {
        super.show(activity, adRoot, posId, config, listener);
    }


    protected ViewGroup.LayoutParams createLayoutParams(ViewGroup adRoot, JSONObject config) {
        ViewGroup.LayoutParams layoutParams = null;
        if (adRoot != null) {
            if (config != null) {
                if (adRoot instanceof FrameLayout) {
                    layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    String position = config.optString(KEY_POSITION);
                    if (VALUE_TOP.equals(position)) {
                        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP | Gravity.CENTER;
                    } else {
                        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM | Gravity.CENTER;
                    }
                } else if (adRoot instanceof LinearLayout) {
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    String position = config.optString(KEY_POSITION);
                    if (VALUE_TOP.equals(position)) {
                        ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.TOP | Gravity.CENTER;
                    } else {
                        ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM | Gravity.CENTER;
                    }
                } else if (adRoot instanceof RelativeLayout) {
                    RelativeLayout.LayoutParams rootParam = (RelativeLayout.LayoutParams) adRoot.getLayoutParams();
                    rootParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
                    String position = config.optString(KEY_POSITION);
                    if (VALUE_TOP.equals(position)) {
                        rootParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    } else {
                        rootParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                }
            }
        }
        return layoutParams;
    }

    @Override
    public void load(Activity activity, final ViewGroup adRoot, String posId, JSONObject config, IHNAdListener listener) {
        super.load(activity, adRoot, posId, config, listener);
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
    }
}
