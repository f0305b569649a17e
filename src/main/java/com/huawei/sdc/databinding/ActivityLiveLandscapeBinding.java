/*
 * Gives typed access to the views of the landscape live view layout, whose root is a FrameLayout.
 * Either inflate overload inflates R.layout.activity_live_landscape and passes the root to bind,
 * which can also be called directly on an inflated view. bind first casts the root, then looks up
 * each remaining child by ID in a fixed order. It throws a NullPointerException naming the first
 * missing ID, so a returned instance never holds a null field. The root itself fills the
 * frameLayout field rather than being found by ID.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

public final class ActivityLiveLandscapeBinding implements BindingRoot {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivAutoFocusTipLand;

    @NonNull
    public final ImageView ivLandLock;

    @NonNull
    public final ImageView ivLiveErr;

    @NonNull
    public final RelativeLayout rlFocusF;

    @NonNull
    public final RelativeLayout rlFocusLand;

    @NonNull
    public final RelativeLayout rlFocusLandBIcon;

    @NonNull
    public final RelativeLayout rlFocusM;

    @NonNull
    public final RelativeLayout rlFocusOuterLand;

    @NonNull
    public final RelativeLayout rlLandBack;

    @NonNull
    public final RelativeLayout rlLiveError;

    @NonNull
    public final RelativeLayout rlLiveLandCtrl;

    @NonNull
    public final RelativeLayout rlLiveLandPtz4;

    @NonNull
    public final RelativeLayout rlZoomInLand;

    @NonNull
    public final RelativeLayout rlZoomLand;

    @NonNull
    public final RelativeLayout rlZoomLandBIcon;

    @NonNull
    public final RelativeLayout rlZoomOutLand;

    @NonNull
    public final RelativeLayout rlZoomOuterLand;

    @NonNull
    public final SurfaceView svLive;

    @NonNull
    public final TextView tvAutoFocusLand;

    @NonNull
    public final TextView tvLiveErr;

    @NonNull
    public final TextView tvZoomLandTip;

    @NonNull
    public final View viewFocusMid;

    @NonNull
    public final View viewZoomMid;

    /**
     * Private, so instances come only from bind. Most parameters share the type RelativeLayout, so
     * the argument order in bind must match this list exactly. Swapping two would still compile
     * but bind the wrong views to the fields.
     */
    private ActivityLiveLandscapeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ImageView ivAutoFocusTipLand, @NonNull ImageView ivLandLock, @NonNull ImageView ivLiveErr,
            @NonNull RelativeLayout rlFocusF, @NonNull RelativeLayout rlFocusLand,
            @NonNull RelativeLayout rlFocusLandBIcon, @NonNull RelativeLayout rlFocusM,
            @NonNull RelativeLayout rlFocusOuterLand, @NonNull RelativeLayout rlLandBack,
            @NonNull RelativeLayout rlLiveError, @NonNull RelativeLayout rlLiveLandCtrl,
            @NonNull RelativeLayout rlLiveLandPtz4, @NonNull RelativeLayout rlZoomInLand,
            @NonNull RelativeLayout rlZoomLand, @NonNull RelativeLayout rlZoomLandBIcon,
            @NonNull RelativeLayout rlZoomOutLand, @NonNull RelativeLayout rlZoomOuterLand,
            @NonNull SurfaceView svLive, @NonNull TextView tvAutoFocusLand, @NonNull TextView tvLiveErr,
            @NonNull TextView tvZoomLandTip, @NonNull View viewFocusMid, @NonNull View viewZoomMid) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.ivAutoFocusTipLand = ivAutoFocusTipLand;
        this.ivLandLock = ivLandLock;
        this.ivLiveErr = ivLiveErr;
        this.rlFocusF = rlFocusF;
        this.rlFocusLand = rlFocusLand;
        this.rlFocusLandBIcon = rlFocusLandBIcon;
        this.rlFocusM = rlFocusM;
        this.rlFocusOuterLand = rlFocusOuterLand;
        this.rlLandBack = rlLandBack;
        this.rlLiveError = rlLiveError;
        this.rlLiveLandCtrl = rlLiveLandCtrl;
        this.rlLiveLandPtz4 = rlLiveLandPtz4;
        this.rlZoomInLand = rlZoomInLand;
        this.rlZoomLand = rlZoomLand;
        this.rlZoomLandBIcon = rlZoomLandBIcon;
        this.rlZoomOutLand = rlZoomOutLand;
        this.rlZoomOuterLand = rlZoomOuterLand;
        this.svLive = svLive;
        this.tvAutoFocusLand = tvAutoFocusLand;
        this.tvLiveErr = tvLiveErr;
        this.tvZoomLandTip = tvZoomLandTip;
        this.viewFocusMid = viewFocusMid;
        this.viewZoomMid = viewZoomMid;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same object as the frameLayout field.
        return rootView;
    }

    @NonNull
    public static ActivityLiveLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not turned into layout
        // parameters; the container it is later added to decides them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the parent, when given, only supplies layout
        // parameters. Attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_live_landscape, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The root is added before bind
            // runs, and bind still searches only the root's own subtree.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLiveLandscapeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup. A root that is not a FrameLayout therefore fails
            // with ClassCastException before any ID is checked, and no missing-child
            // NullPointerException can be reported in that case.
            FrameLayout frameLayout = (FrameLayout) rootView;

            // From here each step stores its ID in id before the lookup, so a break leaves id at
            // the first missing view in this order. Example: with iv_land_lock absent,
            // iv_auto_focus_tip_land resolves, the break follows with id equal to
            // R.id.iv_land_lock, and views later in the list are never checked.
            id = R.id.iv_auto_focus_tip_land;
            ImageView ivAutoFocusTipLand = rootView.findViewById(id);
            if (ivAutoFocusTipLand == null) {
                break missingId;
            }

            id = R.id.iv_land_lock;
            ImageView ivLandLock = rootView.findViewById(id);
            if (ivLandLock == null) {
                break missingId;
            }

            id = R.id.iv_live_err;
            ImageView ivLiveErr = rootView.findViewById(id);
            if (ivLiveErr == null) {
                break missingId;
            }

            id = R.id.rl_focus_f;
            RelativeLayout rlFocusF = rootView.findViewById(id);
            if (rlFocusF == null) {
                break missingId;
            }

            id = R.id.rl_focus_land;
            RelativeLayout rlFocusLand = rootView.findViewById(id);
            if (rlFocusLand == null) {
                break missingId;
            }

            id = R.id.rl_focus_land_b_icon;
            RelativeLayout rlFocusLandBIcon = rootView.findViewById(id);
            if (rlFocusLandBIcon == null) {
                break missingId;
            }

            id = R.id.rl_focus_m;
            RelativeLayout rlFocusM = rootView.findViewById(id);
            if (rlFocusM == null) {
                break missingId;
            }

            id = R.id.rl_focus_outer_land;
            RelativeLayout rlFocusOuterLand = rootView.findViewById(id);
            if (rlFocusOuterLand == null) {
                break missingId;
            }

            id = R.id.rl_land_back;
            RelativeLayout rlLandBack = rootView.findViewById(id);
            if (rlLandBack == null) {
                break missingId;
            }

            id = R.id.rl_live_error;
            RelativeLayout rlLiveError = rootView.findViewById(id);
            if (rlLiveError == null) {
                break missingId;
            }

            id = R.id.rl_live_land_ctrl;
            RelativeLayout rlLiveLandCtrl = rootView.findViewById(id);
            if (rlLiveLandCtrl == null) {
                break missingId;
            }

            id = R.id.rl_live_land_ptz_4;
            RelativeLayout rlLiveLandPtz4 = rootView.findViewById(id);
            if (rlLiveLandPtz4 == null) {
                break missingId;
            }

            id = R.id.rl_zoom_in_land;
            RelativeLayout rlZoomInLand = rootView.findViewById(id);
            if (rlZoomInLand == null) {
                break missingId;
            }

            id = R.id.rl_zoom_land;
            RelativeLayout rlZoomLand = rootView.findViewById(id);
            if (rlZoomLand == null) {
                break missingId;
            }

            id = R.id.rl_zoom_land_b_icon;
            RelativeLayout rlZoomLandBIcon = rootView.findViewById(id);
            if (rlZoomLandBIcon == null) {
                break missingId;
            }

            id = R.id.rl_zoom_out_land;
            RelativeLayout rlZoomOutLand = rootView.findViewById(id);
            if (rlZoomOutLand == null) {
                break missingId;
            }

            id = R.id.rl_zoom_outer_land;
            RelativeLayout rlZoomOuterLand = rootView.findViewById(id);
            if (rlZoomOuterLand == null) {
                break missingId;
            }

            // findViewById casts its result to the declared type. A view of another class under
            // sv_live throws ClassCastException here instead of taking the missing-ID path.
            id = R.id.sv_live;
            SurfaceView svLive = rootView.findViewById(id);
            if (svLive == null) {
                break missingId;
            }

            id = R.id.tv_auto_focus_land;
            TextView tvAutoFocusLand = rootView.findViewById(id);
            if (tvAutoFocusLand == null) {
                break missingId;
            }

            id = R.id.tv_live_err;
            TextView tvLiveErr = rootView.findViewById(id);
            if (tvLiveErr == null) {
                break missingId;
            }

            id = R.id.tv_zoom_land_tip;
            TextView tvZoomLandTip = rootView.findViewById(id);
            if (tvZoomLandTip == null) {
                break missingId;
            }

            // viewFocusMid and viewZoomMid are typed as plain View, so any view class under their
            // IDs satisfies bind.
            id = R.id.view_focus_mid;
            View viewFocusMid = rootView.findViewById(id);
            if (viewFocusMid == null) {
                break missingId;
            }

            id = R.id.view_zoom_mid;
            View viewZoomMid = rootView.findViewById(id);
            if (viewZoomMid == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. Arguments follow the constructor's
            // parameter order, with the cast root passed both as rootView and as frameLayout.
            return new ActivityLiveLandscapeBinding((FrameLayout) rootView, frameLayout, ivAutoFocusTipLand,
                                                    ivLandLock, ivLiveErr, rlFocusF, rlFocusLand, rlFocusLandBIcon,
                                                    rlFocusM, rlFocusOuterLand, rlLandBack, rlLiveError,
                                                    rlLiveLandCtrl, rlLiveLandPtz4, rlZoomInLand, rlZoomLand,
                                                    rlZoomLandBIcon, rlZoomOutLand, rlZoomOuterLand, svLive,
                                                    tvAutoFocusLand, tvLiveErr, tvZoomLandTip, viewFocusMid,
                                                    viewZoomMid);
        }
        // Converts the ID held in id into its resource name, for example one ending in
        // id/iv_land_lock, so the message identifies the missing view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing child raises the same exception type, so only the message text tells which
        // view failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
