/*
 * A header view that shows three device groups, each with an image, a count or status text and an
 * info text, plus a red-dot marker on the AP group. All constructors chain to the three-argument
 * one, which inflates the layout once and keeps references to its child views. Callers then fill
 * the view through the setters and clear it with reset. Count and status setters interpret their
 * text as HTML; the info setters show plain text. Click listeners go to the three images rather
 * than to the container.
 */
package com.huawei.netopen.homenetwork.mainpage;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.wefttr.assistant.R;

public class TopHeadOverViewNew extends LinearLayout {
    private ImageView ontImage;
    private ImageView apImage;
    private ImageView staImage;
    private ImageView apRedDot;
    private TextView ontStatus;
    private TextView apNum;
    private TextView staNum;
    private TextView ontInfo;
    private TextView apInfo;
    private TextView staInfo;

    public TopHeadOverViewNew(Context context) {
        this(context, null);
    }

    public TopHeadOverViewNew(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initViews runs exactly once per instance.
     */
    public TopHeadOverViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * initViews
     */
    private void initViews() {
        // Inflated with attachToRoot false so the children can be looked up first. The root is
        // added to this layout only at the end of the method.
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.top_head_overview_new, this, false);

        ontImage = rootView.findViewById(R.id.img_ont);
        apImage = rootView.findViewById(R.id.img_ap);
        staImage = rootView.findViewById(R.id.img_sta);
        apRedDot = rootView.findViewById(R.id.ap_red_dot);

        ontStatus = rootView.findViewById(R.id.tv_ont_status);
        apNum = rootView.findViewById(R.id.tv_ap_num);
        staNum = rootView.findViewById(R.id.tv_sta_num);
        ontInfo = rootView.findViewById(R.id.ont_info);
        apInfo = rootView.findViewById(R.id.ap_info);
        staInfo = rootView.findViewById(R.id.sta_info);

        // At creation, images are replaced only when the feature is enabled. Otherwise the
        // layout's own drawables stay in place.
        if(CommonUtil2.isFeatureEnabled()){
            ontImage.setImageResource(R.drawable.app2_b866_4e4p1);
            apImage.setImageResource(R.drawable.app2_b671_1e3w);
        }
        addView(rootView);
    }

    /**
     * Returns the view to a blank state: all texts are emptied and the red dot is hidden. Unlike
     * initViews, both feature states set the ONT and AP images explicitly, so an image set earlier
     * through setOntImage is overwritten.
     */
    public void reset() {
        ontStatus.setText("");
        ontInfo.setText("");
        apInfo.setText("");
        apNum.setText("");
        staNum.setText("");
        staInfo.setText("");
        apRedDot.setVisibility(View.GONE);
        if (CommonUtil2.isFeatureEnabled()) {
            ontImage.setImageResource(R.drawable.app2_b866_4e4p1);
            apImage.setImageResource(R.drawable.app2_b671_1e3w);
        } else {
            ontImage.setImageResource(R.drawable.icon_ont_device);
            apImage.setImageResource(R.drawable.icon_ont_device);
        }
    }

    public void setApInfo(String apInfo) {
        this.apInfo.setText(apInfo);
    }

    public void setApNum(String apNum) {
        // Html.fromHtml lets callers pass markup such as coloured or bold spans; setOntStatus and
        // setStaNum do the same.
        this.apNum.setText(Html.fromHtml(apNum));
    }

    /**
     * The flag is passed straight to setVisibility, so it must be a View visibility constant such
     * as View.VISIBLE or View.GONE.
     */
    public void setApRedDot(int flag) {
        this.apRedDot.setVisibility(flag);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        ontImage.setOnClickListener(l);
        apImage.setOnClickListener(l);
        staImage.setOnClickListener(l);
    }

    public void setOntImage(int ontImg) {
        this.ontImage.setImageResource(ontImg);
    }

    public void setOntInfo(String ontInfo) {
        this.ontInfo.setText(ontInfo);
    }

    public void setOntStatus(String ontStatus) {
        this.ontStatus.setText(Html.fromHtml(ontStatus));
    }

    public void setStaInfo(String staInfo) {
        this.staInfo.setText(staInfo);
    }

    public void setStaNum(String staNum) {
        this.staNum.setText(Html.fromHtml(staNum));
    }
}
