/*
 * Wraps the view tree of the activity_config_1 layout and exposes each required child as a typed,
 * non-null field, so callers avoid repeated lookups. Both inflate overloads lead into bind, which
 * searches the tree once. It checks every required ID in a fixed order and stops at the first one
 * that is absent. Only when all are found does bind call the private constructor, so no instance
 * exists with a null field. The included title section is held as its own LayoutTitleBinding
 * rather than a raw view, and getRoot hands back the top-level LinearLayout.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

/**
 * Holds only final references fixed at construction; it installs no listeners and keeps no other
 * state, so any behaviour attached to these views lives in the code that uses the binding.
 */
public final class ActivityConfig1Binding implements BindingRoot {
    /**
     * Top-level view of the layout; bind casts the root it receives to LinearLayout, so the
     * layout's outermost element must be one or that cast throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Not a View but a nested binding built from the included title element, so the title's child
     * views are reached through that binding's fields.
     */
    @NonNull
    public final LayoutTitleBinding inTitle;
    @NonNull
    public final ImageView ivAutoFocusTip;
    @NonNull
    public final ImageView ivConfigCloud;
    @NonNull
    public final ImageView ivConfigOsd;
    @NonNull
    public final ImageView ivConfigVideo;
    @NonNull
    public final ImageView ivFocusBelow;
    @NonNull
    public final ImageView ivLiveErr;
    @NonNull
    public final ImageView ivZoomBottom;
    @NonNull
    public final ImageView ivZoomIn;
    @NonNull
    public final ImageView ivZoomOut;
    @NonNull
    public final RelativeLayout rlConfigCloud;
    @NonNull
    public final RelativeLayout rlConfigOsd;
    @NonNull
    public final RelativeLayout rlConfigVideo;
    @NonNull
    public final RelativeLayout rlFocusBelow;
    @NonNull
    public final RelativeLayout rlFocusBelowTop;
    @NonNull
    public final RelativeLayout rlFocusF;
    @NonNull
    public final RelativeLayout rlFocusM;
    @NonNull
    public final RelativeLayout rlFocusOuter;
    @NonNull
    public final RelativeLayout rlLiveError;
    @NonNull
    public final RelativeLayout rlLiveLandPort;
    @NonNull
    public final RelativeLayout rlPtz4;
    @NonNull
    public final RelativeLayout rlZoom;
    @NonNull
    public final RelativeLayout rlZoomBottom;
    @NonNull
    public final RelativeLayout rlZoomBottomTop;
    @NonNull
    public final RelativeLayout rlZoomFocus;
    /**
     * Typed as LinearLayout, unlike the other rl-prefixed fields, because bind looks it up as one;
     * the layout element with this ID must match that type.
     */
    @NonNull
    public final LinearLayout rlZoomFocusBottom;
    @NonNull
    public final RelativeLayout rlZoomFocusTip;
    @NonNull
    public final RelativeLayout rlZoomFocusTop;
    @NonNull
    public final RelativeLayout rlZoomIn;
    @NonNull
    public final RelativeLayout rlZoomOut;
    /**
     * The only SurfaceView field; code that draws into it works through its SurfaceHolder, which
     * this binding never touches.
     */
    @NonNull
    public final SurfaceView svLive;
    @NonNull
    public final TextView tvAutoFocus;
    @NonNull
    public final TextView tvConfigCloudStatus;
    @NonNull
    public final TextView tvFocusBelow;
    @NonNull
    public final TextView tvLiveErr;
    @NonNull
    public final TextView tvZoomBottom;
    @NonNull
    public final TextView tvZoomTip;
    @NonNull
    public final View viewConfigVl1;
    @NonNull
    public final View viewConfigVl2;
    @NonNull
    public final View viewFocusMid;
    @NonNull
    public final View viewZoomFocusMid;
    @NonNull
    public final View viewZoomMid;

    /**
     * Private, so bind is the only way to create an instance; it stores each argument unchanged in
     * the field of the same name and runs no checks, relying on bind having already rejected
     * nulls.
     */
    private ActivityConfig1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull LayoutTitleBinding inTitle, @NonNull ImageView ivAutoFocusTip, @NonNull ImageView ivConfigCloud,
            @NonNull ImageView ivConfigOsd, @NonNull ImageView ivConfigVideo, @NonNull ImageView ivFocusBelow,
            @NonNull ImageView ivLiveErr, @NonNull ImageView ivZoomBottom, @NonNull ImageView ivZoomIn, @NonNull ImageView ivZoomOut,
            @NonNull RelativeLayout rlConfigCloud, @NonNull RelativeLayout rlConfigOsd, @NonNull RelativeLayout rlConfigVideo,
            @NonNull RelativeLayout rlFocusBelow, @NonNull RelativeLayout rlFocusBelowTop, @NonNull RelativeLayout rlFocusF,
            @NonNull RelativeLayout rlFocusM, @NonNull RelativeLayout rlFocusOuter, @NonNull RelativeLayout rlLiveError,
            @NonNull RelativeLayout rlLiveLandPort, @NonNull RelativeLayout rlPtz4, @NonNull RelativeLayout rlZoom,
            @NonNull RelativeLayout rlZoomBottom, @NonNull RelativeLayout rlZoomBottomTop, @NonNull RelativeLayout rlZoomFocus,
            @NonNull LinearLayout rlZoomFocusBottom, @NonNull RelativeLayout rlZoomFocusTip, @NonNull RelativeLayout rlZoomFocusTop,
            @NonNull RelativeLayout rlZoomIn, @NonNull RelativeLayout rlZoomOut, @NonNull SurfaceView svLive,
            @NonNull TextView tvAutoFocus, @NonNull TextView tvConfigCloudStatus, @NonNull TextView tvFocusBelow,
            @NonNull TextView tvLiveErr, @NonNull TextView tvZoomBottom, @NonNull TextView tvZoomTip, @NonNull View viewConfigVl1,
            @NonNull View viewConfigVl2, @NonNull View viewFocusMid, @NonNull View viewZoomFocusMid, @NonNull View viewZoomMid) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.inTitle = inTitle;
        this.ivAutoFocusTip = ivAutoFocusTip;
        this.ivConfigCloud = ivConfigCloud;
        this.ivConfigOsd = ivConfigOsd;
        this.ivConfigVideo = ivConfigVideo;
        this.ivFocusBelow = ivFocusBelow;
        this.ivLiveErr = ivLiveErr;
        this.ivZoomBottom = ivZoomBottom;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.rlConfigCloud = rlConfigCloud;
        this.rlConfigOsd = rlConfigOsd;
        this.rlConfigVideo = rlConfigVideo;
        this.rlFocusBelow = rlFocusBelow;
        this.rlFocusBelowTop = rlFocusBelowTop;
        this.rlFocusF = rlFocusF;
        this.rlFocusM = rlFocusM;
        this.rlFocusOuter = rlFocusOuter;
        this.rlLiveError = rlLiveError;
        this.rlLiveLandPort = rlLiveLandPort;
        this.rlPtz4 = rlPtz4;
        this.rlZoom = rlZoom;
        this.rlZoomBottom = rlZoomBottom;
        this.rlZoomBottomTop = rlZoomBottomTop;
        this.rlZoomFocus = rlZoomFocus;
        this.rlZoomFocusBottom = rlZoomFocusBottom;
        this.rlZoomFocusTip = rlZoomFocusTip;
        this.rlZoomFocusTop = rlZoomFocusTop;
        this.rlZoomIn = rlZoomIn;
        this.rlZoomOut = rlZoomOut;
        this.svLive = svLive;
        this.tvAutoFocus = tvAutoFocus;
        this.tvConfigCloudStatus = tvConfigCloudStatus;
        this.tvFocusBelow = tvFocusBelow;
        this.tvLiveErr = tvLiveErr;
        this.tvZoomBottom = tvZoomBottom;
        this.tvZoomTip = tvZoomTip;
        this.viewConfigVl1 = viewConfigVl1;
        this.viewConfigVl2 = viewConfigVl2;
        this.viewFocusMid = viewFocusMid;
        this.viewZoomFocusMid = viewZoomFocusMid;
        this.viewZoomMid = viewZoomMid;
    }

    /**
     * Shorthand that inflates with no parent and no attachment; with a null parent the root
     * element's layout attributes from the XML are not applied, so the caller places the root with
     * its own parameters, as setContentView does.
     */
    @NonNull
    public static ActivityConfig1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it; parent may be null only when attachToParent is false,
     * because attaching calls parent.addView.
     */
    @NonNull
    public static ActivityConfig1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes attachToRoot as false even when attaching, so the inflater returns the layout's
        // own root rather than the parent, which is what bind needs; passing parent still lets the
        // root get layout parameters suited to that parent.
        View root = inflater.inflate(R.layout.activity_config_1, parent, false);
        // Attaching is done by hand after inflation, which adds the root as the parent's last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after attaching, so if a required view is missing the root has already been
        // added to parent by the time the exception is thrown.
        return bind(root);
    }

    /**
     * Looks up every required view under rootView and wraps them, or throws NullPointerException
     * naming the first absent ID; it works on any view tree built from this layout, not only one
     * made by inflate.
     */
    @NonNull
    public static ActivityConfig1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Labelled block: a failed lookup breaks out past the return and falls through to the
        // error path with id still set; reaching the return means every lookup succeeded.
        missingId: {
            // Lookups run in field order, which decides the ID reported when several are absent:
            // if frame_layout and sv_live were both missing, only frame_layout would be named.
            id = R.id.frame_layout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            // The included title is only tested for presence here; its inner views are then
            // checked by LayoutTitleBinding.bind, which can throw its own missing-view error.
            id = R.id.in_title;
            View inTitle = rootView.findViewById(id);
            if (inTitle == null) {
                break missingId;
            }
            // Only the nested binding is kept; the raw included view itself goes into no field.
            LayoutTitleBinding binding_inTitle = LayoutTitleBinding.bind(inTitle);

            id = R.id.iv_auto_focus_tip;
            ImageView ivAutoFocusTip = rootView.findViewById(id);
            if (ivAutoFocusTip == null) {
                break missingId;
            }

            id = R.id.iv_config_cloud;
            ImageView ivConfigCloud = rootView.findViewById(id);
            if (ivConfigCloud == null) {
                break missingId;
            }

            id = R.id.iv_config_osd;
            ImageView ivConfigOsd = rootView.findViewById(id);
            if (ivConfigOsd == null) {
                break missingId;
            }

            id = R.id.iv_config_video;
            ImageView ivConfigVideo = rootView.findViewById(id);
            if (ivConfigVideo == null) {
                break missingId;
            }

            id = R.id.iv_focus_below;
            ImageView ivFocusBelow = rootView.findViewById(id);
            if (ivFocusBelow == null) {
                break missingId;
            }

            id = R.id.iv_live_err;
            ImageView ivLiveErr = rootView.findViewById(id);
            if (ivLiveErr == null) {
                break missingId;
            }

            id = R.id.iv_zoom_bottom;
            ImageView ivZoomBottom = rootView.findViewById(id);
            if (ivZoomBottom == null) {
                break missingId;
            }

            id = R.id.iv_zoom_in;
            ImageView ivZoomIn = rootView.findViewById(id);
            if (ivZoomIn == null) {
                break missingId;
            }

            id = R.id.iv_zoom_out;
            ImageView ivZoomOut = rootView.findViewById(id);
            if (ivZoomOut == null) {
                break missingId;
            }

            id = R.id.rl_config_cloud;
            RelativeLayout rlConfigCloud = rootView.findViewById(id);
            if (rlConfigCloud == null) {
                break missingId;
            }

            id = R.id.rl_config_osd;
            RelativeLayout rlConfigOsd = rootView.findViewById(id);
            if (rlConfigOsd == null) {
                break missingId;
            }

            id = R.id.rl_config_video;
            RelativeLayout rlConfigVideo = rootView.findViewById(id);
            if (rlConfigVideo == null) {
                break missingId;
            }

            id = R.id.rl_focus_below;
            RelativeLayout rlFocusBelow = rootView.findViewById(id);
            if (rlFocusBelow == null) {
                break missingId;
            }

            id = R.id.rl_focus_below_top;
            RelativeLayout rlFocusBelowTop = rootView.findViewById(id);
            if (rlFocusBelowTop == null) {
                break missingId;
            }

            id = R.id.rl_focus_f;
            RelativeLayout rlFocusF = rootView.findViewById(id);
            if (rlFocusF == null) {
                break missingId;
            }

            id = R.id.rl_focus_m;
            RelativeLayout rlFocusM = rootView.findViewById(id);
            if (rlFocusM == null) {
                break missingId;
            }

            id = R.id.rl_focus_outer;
            RelativeLayout rlFocusOuter = rootView.findViewById(id);
            if (rlFocusOuter == null) {
                break missingId;
            }

            id = R.id.rl_live_error;
            RelativeLayout rlLiveError = rootView.findViewById(id);
            if (rlLiveError == null) {
                break missingId;
            }

            id = R.id.rl_live_land_port;
            RelativeLayout rlLiveLandPort = rootView.findViewById(id);
            if (rlLiveLandPort == null) {
                break missingId;
            }

            id = R.id.rl_ptz_4;
            RelativeLayout rlPtz4 = rootView.findViewById(id);
            if (rlPtz4 == null) {
                break missingId;
            }

            id = R.id.rl_zoom;
            RelativeLayout rlZoom = rootView.findViewById(id);
            if (rlZoom == null) {
                break missingId;
            }

            id = R.id.rl_zoom_bottom;
            RelativeLayout rlZoomBottom = rootView.findViewById(id);
            if (rlZoomBottom == null) {
                break missingId;
            }

            id = R.id.rl_zoom_bottom_top;
            RelativeLayout rlZoomBottomTop = rootView.findViewById(id);
            if (rlZoomBottomTop == null) {
                break missingId;
            }

            id = R.id.rl_zoom_focus;
            RelativeLayout rlZoomFocus = rootView.findViewById(id);
            if (rlZoomFocus == null) {
                break missingId;
            }

            id = R.id.rl_zoom_focus_bottom;
            // findViewById takes its return type from the variable, so an element with this ID
            // that is not a LinearLayout makes this assignment throw ClassCastException rather
            // than take the break.
            LinearLayout rlZoomFocusBottom = rootView.findViewById(id);
            if (rlZoomFocusBottom == null) {
                break missingId;
            }

            id = R.id.rl_zoom_focus_tip;
            RelativeLayout rlZoomFocusTip = rootView.findViewById(id);
            if (rlZoomFocusTip == null) {
                break missingId;
            }

            id = R.id.rl_zoom_focus_top;
            RelativeLayout rlZoomFocusTop = rootView.findViewById(id);
            if (rlZoomFocusTop == null) {
                break missingId;
            }

            id = R.id.rl_zoom_in;
            RelativeLayout rlZoomIn = rootView.findViewById(id);
            if (rlZoomIn == null) {
                break missingId;
            }

            id = R.id.rl_zoom_out;
            RelativeLayout rlZoomOut = rootView.findViewById(id);
            if (rlZoomOut == null) {
                break missingId;
            }

            id = R.id.sv_live;
            SurfaceView svLive = rootView.findViewById(id);
            if (svLive == null) {
                break missingId;
            }

            id = R.id.tv_auto_focus;
            TextView tvAutoFocus = rootView.findViewById(id);
            if (tvAutoFocus == null) {
                break missingId;
            }

            id = R.id.tv_config_cloud_status;
            TextView tvConfigCloudStatus = rootView.findViewById(id);
            if (tvConfigCloudStatus == null) {
                break missingId;
            }

            id = R.id.tv_focus_below;
            TextView tvFocusBelow = rootView.findViewById(id);
            if (tvFocusBelow == null) {
                break missingId;
            }

            id = R.id.tv_live_err;
            TextView tvLiveErr = rootView.findViewById(id);
            if (tvLiveErr == null) {
                break missingId;
            }

            id = R.id.tv_zoom_bottom;
            TextView tvZoomBottom = rootView.findViewById(id);
            if (tvZoomBottom == null) {
                break missingId;
            }

            id = R.id.tv_zoom_tip;
            TextView tvZoomTip = rootView.findViewById(id);
            if (tvZoomTip == null) {
                break missingId;
            }

            id = R.id.view_config_vl_1;
            View viewConfigVl1 = rootView.findViewById(id);
            if (viewConfigVl1 == null) {
                break missingId;
            }

            id = R.id.view_config_vl_2;
            View viewConfigVl2 = rootView.findViewById(id);
            if (viewConfigVl2 == null) {
                break missingId;
            }

            id = R.id.view_focus_mid;
            View viewFocusMid = rootView.findViewById(id);
            if (viewFocusMid == null) {
                break missingId;
            }

            id = R.id.view_zoom_focus_mid;
            View viewZoomFocusMid = rootView.findViewById(id);
            if (viewZoomFocusMid == null) {
                break missingId;
            }

            id = R.id.view_zoom_mid;
            View viewZoomMid = rootView.findViewById(id);
            if (viewZoomMid == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has passed; a root of another type
            // clears all the lookups and then fails at this cast.
            return new ActivityConfig1Binding((LinearLayout) rootView, frameLayout, binding_inTitle,
                    ivAutoFocusTip, ivConfigCloud, ivConfigOsd, ivConfigVideo, ivFocusBelow,
                    ivLiveErr, ivZoomBottom, ivZoomIn, ivZoomOut, rlConfigCloud, rlConfigOsd,
                    rlConfigVideo, rlFocusBelow, rlFocusBelowTop, rlFocusF, rlFocusM, rlFocusOuter,
                    rlLiveError, rlLiveLandPort, rlPtz4, rlZoom, rlZoomBottom, rlZoomBottomTop,
                    rlZoomFocus, rlZoomFocusBottom, rlZoomFocusTip, rlZoomFocusTop, rlZoomIn,
                    rlZoomOut, svLive, tvAutoFocus, tvConfigCloudStatus, tvFocusBelow, tvLiveErr,
                    tvZoomBottom, tvZoomTip, viewConfigVl1, viewConfigVl2, viewFocusMid,
                    viewZoomFocusMid, viewZoomMid);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name,
        // for example package:id/rl_focus_f when that lookup failed, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so callers catching that type also catch a layout that
        // lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Return type is narrowed to LinearLayout so callers get the concrete root type without a
     * cast; it is the same object bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
