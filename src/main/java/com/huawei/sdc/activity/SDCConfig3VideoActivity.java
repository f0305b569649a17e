/*
 * Loads a camera's video capability and its current video configuration through SdcService, shows
 * one stream's settings in editable fields, and sends the edited stream back on save. Loading is
 * chained: queryVideoConfigCapability runs first, and on success queryVideoConfigInfo fetches the
 * configuration, pads it with fillEmptyConfigParam, builds the lookup maps in
 * initVideoCapabilityData and renders stream 0 with refreshConfigView. Text watchers on encoding
 * format, resolution and bit rate type rebuild the resolution list and bit rate range whenever
 * those fields change. The shared isDataChanged flag is set by edits and cleared after a load, and
 * goBack reads it.
 */
package com.huawei.sdc.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.huawei.sdc.R;
import com.huawei.sdc.base.BaseActivity;
import com.huawei.sdc.common.enums.BitRateTypeEnum;
import com.huawei.sdc.common.enums.EncodingFormatEnum;
import com.huawei.sdc.common.enums.MirrorModeEnum;
import com.huawei.sdc.common.enums.StreamTypeEnum;
import com.huawei.sdc.common.network.ActionException;
import com.huawei.sdc.common.network.ErrorCode;
import com.huawei.sdc.common.pojo.BaseResult;
import com.huawei.sdc.common.pojo.BitRateCapability;
import com.huawei.sdc.common.pojo.EncodeModeCapability;
import com.huawei.sdc.common.pojo.FullFrameRate;
import com.huawei.sdc.common.pojo.MirrorModeCapability;
import com.huawei.sdc.common.pojo.ResolutionCapability;
import com.huawei.sdc.common.pojo.ShowDialogParameter;
import com.huawei.sdc.common.pojo.StreamCapabilityInfo;
import com.huawei.sdc.common.pojo.StreamInfo;
import com.huawei.sdc.common.pojo.VideoCapability;
import com.huawei.sdc.common.pojo.VideoConfigInfo;
import com.huawei.sdc.common.view.AppCommonDialog;
import com.huawei.sdc.databinding.ActivityVideoConfigBinding;
import com.huawei.sdc.service.impl.SdcService;
import com.huawei.sdc.utils.CommonUtil;
import com.huawei.sdc.utils.DialogUtil;
import com.huawei.sdc.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class SDCConfig3VideoActivity extends BaseActivity {
    /**
     * Frame rate must be within 1..20, or exactly 25, which is accepted as a single extra value;
     * for example 25 passes, while 21 and 0 are rejected.
     */
    private static final int FRAME_RATE_MAX_VALUE = 20;

    private static final int FRAME_RATE_MIN_VALUE = 1;

    private static final int FRAME_RATE_SINGLE_MAX_VALUE = 25;

    /**
     * I-frame interval bounds, checked in isValidParam; the maximum also caps typing through the
     * TextRangeWatcher on the interval field.
     */
    private static final int IFRAME_INTERVAL_MAX_VALUE = 500;

    private static final int IFRAME_INTERVAL_MIN_VALUE = 1;

    private ActivityVideoConfigBinding binding;

    /**
     * Configuration as loaded and padded by fillEmptyConfigParam. Stream switching re-renders from
     * it, and saving copies it as a template, so it keeps the device's values until the next load.
     */
    private VideoConfigInfo originVideoConfigInfo;

    private VideoCapability videoCapability;

    /**
     * These defaults only hold until initBitRateRange overwrites them. If the chosen resolution
     * has no bit rate capability, both become 0, and isValidParam then accepts only a bit rate of
     * 0.
     */
    private int bitRateMinValue = 512;

    private int bitRateMaxValue = 16384;

    /**
     * The three option arrays start empty, and showSingleChoiceDialog shows nothing for an empty
     * array, so their dialogs stay inert until a load fills them.
     */
    private String[] mirrorModeSelectList = new String[0];

    private String[] streamSelectArr = new String[0];

    private String[] resolutionNames = new String[0];

    /**
     * Maps stream type to its encode mode capabilities, taken from the full frame rate entry that
     * matches the loaded configuration. It is never cleared, so a reload only overwrites keys that
     * are present again.
     */
    private Map<Integer, List<EncodeModeCapability>> typeToResolutionMap = new HashMap<>();

    /**
     * Maps resolution name to its capability for the stream type and encode type last passed to
     * initResolutionEnum; it is rebuilt on every call.
     */
    private Map<String, ResolutionCapability> resolutionCapMap = new HashMap<>();

    /**
     * Maps main stream resolution to the sub-stream resolutions allowed with it. Only stream type
     * 0 fills it, so the main stream must be rendered before the sub-stream list can use it.
     */
    private Map<String, List<String>> masterResToSubResolutionMap = new HashMap<>();

    /**
     * Dirty flag: set by edits and dialog choices, and reset at the end of a successful load
     * because rendering the loaded values fires the same watchers.
     */
    private boolean isDataChanged = false;


    /**
     * Guarantees a non-null config holding at least max(1, streamNum) StreamInfo entries, so
     * get(0) and get(streamType) do not go out of range. Example: streamNum 2 with an empty list
     * adds one entry, then the loop at i=2 sees size 1 and adds a second. Existing entries are
     * kept and extra ones are never removed.
     */
    private VideoConfigInfo fillEmptyConfigParam(VideoConfigInfo videoConfigInfo) {
        if (videoConfigInfo == null) {
            videoConfigInfo = new VideoConfigInfo();
        }
        if (videoConfigInfo.getStreamInfo() == null) {
            videoConfigInfo.setStreamInfo(new ArrayList<>());
        }
        if (videoConfigInfo.getStreamInfo().isEmpty()) {
            videoConfigInfo.getStreamInfo().add(new StreamInfo());
        }
        for (int i = 1; i <= videoConfigInfo.getStreamNum(); i++) {
            if (videoConfigInfo.getStreamInfo().size() < i) {
                videoConfigInfo.getStreamInfo().add(new StreamInfo());
            }
        }
        return videoConfigInfo;
    }

    /**
     * Leaves at once when nothing changed; otherwise asks for confirmation, and cancel simply
     * keeps the screen open.
     */
    private void goBack() {
        if (!isDataChanged) {
            finish();
            return;
        }
        DialogUtil.showCommonDialog(SDCConfig3VideoActivity.this, getString(R.string.config_un_save),
                getString(R.string.config_un_save_content), new AppCommonDialog.OnClickResultCallback() {
                    @Override
                    public void confirm() {
                        finish();
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Depends on resolutionCapMap having been filled by initResolutionEnum for the current stream
     * and encode type. An unknown or empty resolution yields an empty capability, which sets both
     * limits to 0.
     */
    private void initBitRateRange(String resolution, int bitRateType) {
        ResolutionCapability resolutionCapability =  resolutionCapMap.get(resolution) == null ?
                new ResolutionCapability() : resolutionCapMap.get(resolution);
        BitRateCapability bitRateCapability = resolutionCapability.getBitRate();
        bitRateMinValue = bitRateCapability == null ? 0 : bitRateCapability.getBegin();
        bitRateMaxValue = bitRateCapability == null ? 0 : bitRateCapability.getEnd();
        // Bit rate type 0 shows a plain label; any other type shows the label formatted with the
        // current min and max.
        binding.tvBitRateTitle.setText(bitRateType == 0 ?
                getString(R.string.bit_rate_value) : String.format(Locale.ENGLISH,
                        getString(R.string.frame_rate_up_limit), bitRateMinValue, bitRateMaxValue));
        // Resets the bit rate field to the capability default, or 0 without one; refreshConfigView
        // overwrites this afterwards with the stored value.
        binding.tvBitRateUpLimit.setText(String.valueOf(bitRateCapability != null ? bitRateCapability.getDefaultValue() : 0));
    }

    /**
     * 初始化分辨率和子码流分辨率
     */
    private void initResolutionEnum(int streamType, int encodeType) {
        try {
            // Takes the first encode mode whose type equals encodeType among the capabilities of
            // streamType; with no match, an empty capability gives an empty resolution list.
            Optional<EncodeModeCapability> resolutionCapabilityOptional = (typeToResolutionMap.get(streamType) == null ?
                    new ArrayList<EncodeModeCapability>() : typeToResolutionMap.get(streamType)).stream().filter(
                    resolutionCapability -> resolutionCapability.getType() == encodeType).findFirst();
            EncodeModeCapability encodeModeCapability = resolutionCapabilityOptional.isPresent() ?
                    resolutionCapabilityOptional.get() : new EncodeModeCapability();
            List<ResolutionCapability> resolutionCaps = encodeModeCapability.getResolution() == null ? new ArrayList<>() : encodeModeCapability.getResolution();

            List<String> resolutionList = new ArrayList<>();
            resolutionCapMap.clear();
            for (ResolutionCapability resolutionCapability : resolutionCaps) {
                resolutionList.add(resolutionCapability.getType());
                resolutionCapMap.put(resolutionCapability.getType(), resolutionCapability);
                // 主码流记录各分辨率对应的子码流分辨率
                if (streamType == 0) {
                    masterResToSubResolutionMap.put(resolutionCapability.getType(), resolutionCapability.getSubStreamType());
                }
            }

            // 获取当前的码流类型
            int curStreamType = StreamTypeEnum.getStreamTypeValue(binding.tvBitStreamType.getText().toString(), this);
            // 用于存放该主码流分辨率下的子码流类型
            List<String> subStreamTypeList = masterResToSubResolutionMap.get(originVideoConfigInfo.getStreamInfo()
                    .get(0).getResolution());
            // 当前为子码流，且主码流分辨率存在对应的子码流分辨率，则使用该子码流分辨率列表
            if (curStreamType != 0 && curStreamType <= 1 && subStreamTypeList != null) {
                resolutionNames = subStreamTypeList.toArray(new String[subStreamTypeList.size()]);
            } else {
                resolutionNames = resolutionList.toArray(new String[resolutionList.size()]);
            }
            Optional<String> nameOptional = Arrays.stream(resolutionNames).filter(
                    name -> name.equals(binding.tvResolution.getText().toString())).findFirst();
            // When the current resolution is not offered, clearing the field fires the resolution
            // watcher, which recomputes the bit rate range for an empty name, giving 0..0.
            if (!nameOptional.isPresent()) {
                binding.tvResolution.setText("");
            }
        } catch (Exception e) {
            // Any failure is only logged, so the maps and arrays may be left partly rebuilt.
            MyLogUtils.processLog("initResolutionEnum ex, " + e.getMessage());
        }
    }

    private void initVideoCapabilityData() {
        // With no capability, an empty one is stored and the method returns before the mirror
        // list, corridor visibility or stream map are set up.
        if (videoCapability == null) {
            videoCapability = new VideoCapability();
            return;
        }

        if (videoCapability.getFullFrameRate() == null) {
            videoCapability.setFullFrameRate(new ArrayList<>());
        }
        if (videoCapability.getFullFrameRate().isEmpty()) {
            videoCapability.getFullFrameRate().add(new FullFrameRate());
        }
        if (videoCapability.getMirrorMode() == null) {
            videoCapability.setMirrorMode(new MirrorModeCapability());
        }
        // The corridor row is shown only when the capability reports corridor mode support.
        binding.llCorridorOrientation.setVisibility(videoCapability.isSupportCorridorMode() ?
                View.VISIBLE : View.GONE);

        if (videoCapability.getMirrorMode().getType() != null) {
            List<String> mirrorModeList = new ArrayList<>();
            // Mirror mode values that have no display name are skipped, so the list holds only the
            // names that can be shown.
            for (Integer value : videoCapability.getMirrorMode().getType()) {
                String name = MirrorModeEnum.getEnumName(value, this);
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                mirrorModeList.add(name);
            }
            mirrorModeSelectList = mirrorModeList.toArray(new String[mirrorModeList.size()]);
        }

        // Chooses the capability entry whose max frame rate equals the configured full frame rate;
        // this needs originVideoConfigInfo to be loaded first.
        Optional<FullFrameRate> frOptional = videoCapability.getFullFrameRate().stream().filter(
                fullFrameRate -> fullFrameRate.getMaxFrameRate() == originVideoConfigInfo.getFullFrameRate()).findFirst();
        FullFrameRate fullFrameRate = frOptional.isPresent() ?
                frOptional.get() : new FullFrameRate();
        if (fullFrameRate.getStreamInfo() == null) {
            fullFrameRate.setStreamInfo(new ArrayList<>());
        }
        // With no stream capabilities, a placeholder is added and the method returns, leaving
        // typeToResolutionMap unchanged.
        if (fullFrameRate.getStreamInfo().isEmpty()) {
            fullFrameRate.getStreamInfo().add(new StreamCapabilityInfo());
            return;
        }
        for (StreamCapabilityInfo streamCapabilityInfo : fullFrameRate.getStreamInfo()) {
            // Streams without encode modes get no entry, so initResolutionEnum finds an empty list
            // for them.
            if (streamCapabilityInfo.getEncodeMode() == null || streamCapabilityInfo.getEncodeMode().isEmpty()) {
                continue;
            }
            List<EncodeModeCapability> resolutionCaps = streamCapabilityInfo.getEncodeMode();
            typeToResolutionMap.put(streamCapabilityInfo.getStreamType(), resolutionCaps);
        }
    }

    /**
     * 校验参数合法性
     */
    private boolean isValidParam(VideoConfigInfo videoConfigInfo) {
        // Checks only the stream shown on screen, using its stream type value as the list index.
        // The checks run in order (interval, frame rate, bit rate), and the first failure shows a
        // toast and stops.
        int curStreamType = StreamTypeEnum.getStreamTypeValue(binding.tvBitStreamType.getText().toString(), this);
        int iFrameInterval = videoConfigInfo.getStreamInfo().get(curStreamType).getIFrameInterval();
        if (iFrameInterval < IFRAME_INTERVAL_MIN_VALUE || iFrameInterval > IFRAME_INTERVAL_MAX_VALUE) {
            ToastUtils.showLong(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips),
                    getString(R.string.frame_interval)));
            return false;
        }
        int frameRate = videoConfigInfo.getStreamInfo().get(curStreamType).getFrameRate();
        if (frameRate != FRAME_RATE_SINGLE_MAX_VALUE && (frameRate < FRAME_RATE_MIN_VALUE || frameRate > FRAME_RATE_MAX_VALUE)) {
            ToastUtils.showLong(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips),
                    getString(R.string.frame_rate)));
            return false;
        }
        int bitRate = videoConfigInfo.getStreamInfo().get(curStreamType).getBitRate();
        // Uses the limits from the most recent initBitRateRange, which follow the resolution and
        // bit rate type shown on screen.
        if (bitRate < bitRateMinValue || bitRate > bitRateMaxValue) {
            ToastUtils.showLong(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips),
                    String.format(Locale.ENGLISH, getString(R.string.frame_rate_up_limit),
                            bitRateMinValue, bitRateMaxValue)));
            return false;
        }
        return true;
    }

    private void queryVideoConfigCapability() {
        // The waiting screen stays up across both requests; each failure path and the final
        // success path dismiss it.
        showWaitingScreen("");
        SdcService.getInstance().queryOsdConfigCapability(new com.huawei.sdc.common.network.Callback<VideoCapability>() {
            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                MyLogUtils.processLog("queryOsdConfigCapability ex:  "
                        + e.getMessage() + " " + e.getErrorCode());
                ToastUtils.showShort(ErrorCode.getErrorMessage(e.getErrorCode()));
            }

            @Override
            public void handle(VideoCapability data) {
                MyLogUtils.processLog("queryOsdConfigCapability suc: " +
                        GsonUtils.toJson(data));
                // The configuration is fetched only after the capability is stored, because
                // initVideoCapabilityData reads both.
                videoCapability = data;
                queryVideoConfigInfo();
            }
        });
    }

    private void queryVideoConfigInfo() {
        // Sends an empty VideoConfigInfo as the request object.
        SdcService.getInstance().queryVideoConfigInfo(new VideoConfigInfo(), new com.huawei.sdc.common.network.Callback<VideoConfigInfo>() {
            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                MyLogUtils.processLog("queryVideoConfigInfo ex:  "
                        + e.getMessage() + " " + e.getErrorCode());
                ToastUtils.showShort(R.string.acquire_data_failed);
            }

            @Override
            public void handle(VideoConfigInfo data) {
                MyLogUtils.processLog("queryVideoConfigInfo suc: " +
                        GsonUtils.toJson(data));
                dismissWaitingScreen();
                originVideoConfigInfo = fillEmptyConfigParam(data);
                // 码流类型数组
                streamSelectArr = StreamTypeEnum.getEnumNameArr(originVideoConfigInfo.getStreamInfo().stream()
                        .map(StreamInfo::getStreamType).collect(Collectors.toList()), getApplicationContext());

                initVideoCapabilityData();
                // Stream 0 is rendered first, which also fills masterResToSubResolutionMap, needed
                // before any sub-stream can be shown.
                refreshConfigView(originVideoConfigInfo.getStreamInfo().get(0));
                // Rendering set field texts and fired the watchers that mark edits, so the flag is
                // cleared here afterwards.
                isDataChanged = false;
            }
        });
    }

    /**
     * Mirror mode and corridor mode always come from the loaded config, whichever stream is passed
     * in.
     */
    private void refreshConfigView(StreamInfo streamInfo) {
        binding.tvMirrorType.setText(MirrorModeEnum.getEnumName(originVideoConfigInfo.getMirrorMode(), this));
        binding.switchCorridorMode.setChecked(originVideoConfigInfo.isCorridorModeOpen());

        // Set first because initResolutionEnum and the encoding format watcher read the stream
        // type from this field.
        binding.tvBitStreamType.setText(StreamTypeEnum.getEnumName(streamInfo.getStreamType(), this));
        // Changing this text fires the encoding format watcher, which runs initResolutionEnum
        // before the resolution is set below.
        binding.tvEncodingFormat.setText(EncodingFormatEnum.getEnumName(streamInfo.getEncodeType()));
        binding.tvFrameInterval.setText(String.valueOf(streamInfo.getIFrameInterval()));
        binding.tvFrameRate.setText(String.valueOf(streamInfo.getFrameRate()));
        binding.tvBitRateType.setText(BitRateTypeEnum.getEnumName(streamInfo.getBitRatetype(), this));
        // The resolution is set before initResolutionEnum so that it can keep or clear it; the
        // text change also runs initBitRateRange through the resolution watcher.
        binding.tvResolution.setText(streamInfo.getResolution());
        initResolutionEnum(streamInfo.getStreamType(), streamInfo.getEncodeType());
        initBitRateRange(streamInfo.getResolution(), streamInfo.getBitRatetype());
        // Written last so the stored bit rate replaces the default that initBitRateRange placed in
        // the field.
        binding.tvBitRateUpLimit.setText(String.valueOf(streamInfo.getBitRate()));
    }

    /**
     * 保存当前流类型的配置
     */
    private void saveVideoConfig() {
        // A JSON round trip gives an independent copy, so a failed check or request leaves
        // originVideoConfigInfo unchanged.
        VideoConfigInfo deepCopyConfigInfo = JSON.parseObject(JSON.toJSONString(originVideoConfigInfo),
                VideoConfigInfo.class);
        VideoConfigInfo videoConfigInfo = fillEmptyConfigParam(deepCopyConfigInfo);
        videoConfigInfo.setMirrorMode(MirrorModeEnum.getMirrorModeValue(binding.tvMirrorType.getText().toString(), this));
        videoConfigInfo.setCorridorModeOpen(binding.switchCorridorMode.isChecked());

        // The entry is chosen by the stream type value shown on screen; only this entry is
        // overwritten, and other streams keep their loaded values.
        StreamInfo streamInfoTemp = videoConfigInfo.getStreamInfo()
                .get(StreamTypeEnum.getStreamTypeValue(binding.tvBitStreamType.getText().toString(), this));
        streamInfoTemp.setStreamType(StreamTypeEnum.getStreamTypeValue(binding.tvBitStreamType.getText().toString(), this));
        streamInfoTemp.setEncodeType(EncodingFormatEnum.getEncodingFormatValue(binding.tvEncodingFormat.getText().toString()));
        // Numeric fields that cannot be parsed become 0, which isValidParam then rejects for
        // interval and frame rate.
        streamInfoTemp.setIFrameInterval(CommonUtil.stringToInt(String.valueOf(binding.tvFrameInterval.getText()), 0));
        streamInfoTemp.setFrameRate(CommonUtil.stringToInt(String.valueOf(binding.tvFrameRate.getText()), 0));
        streamInfoTemp.setBitRatetype(BitRateTypeEnum.getBitRateTypeValue(binding.tvBitRateType.getText().toString(), this));
        streamInfoTemp.setBitRate(CommonUtil.stringToInt(String.valueOf(binding.tvBitRateUpLimit.getText()), 0));
        streamInfoTemp.setResolution(binding.tvResolution.getText().toString());
        // Super encoding is always sent as disabled.
        streamInfoTemp.setSuperEncodingEnable(false);

        if (!isValidParam(videoConfigInfo)) {
            return;
        }
        MyLogUtils.processLog("视频配置参数：" + GsonUtils.toJson(videoConfigInfo));
        showWaitingScreen("");
        SdcService.getInstance().setVideoConfigInfo(videoConfigInfo, new com.huawei.sdc.common.network.Callback<BaseResult>() {
            @Override
            public void exception(ActionException e) {
                MyLogUtils.processLog("saveVideoConfig ex: " + " " + e.getMessage() + " " + e.getErrorCode());
                dismissWaitingScreen();
                ToastUtils.showShort(R.string.setting_fail);
            }

            @Override
            public void handle(BaseResult data) {
                MyLogUtils.processLog("saveVideoConfig suc: " + GsonUtils.toJson(data));
                dismissWaitingScreen();
                // A response that reports failure returns silently: no toast is shown and the
                // screen stays open.
                if (!data.isSuccess()) {
                    return;
                }
                ToastUtils.showShort(R.string.setting_succeed);
                finish();
            }
        });
    }

    /**
     * Passed to the TextRangeWatcher on the interval and bit rate fields to mark them as edited.
     */
    private CommonUtil.TextChangedCallback textChangedCallback = new CommonUtil.TextChangedCallback() {
        @Override
        public void handleData(CharSequence data) {
            isDataChanged = true;
        }
    };

    private void showSingleChoiceDialog(final TextView operateText,
                                        final String title, final String[] selectArray) {
        if (selectArray == null || selectArray.length == 0) {
            return;
        }
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(title);
        parameter.setStrYes(getString(R.string.confirm));
        parameter.setStrNo(getString(R.string.cancel));
        // Preselects the option matching the field's current text, falling back to the first
        // option.
        int curSelectIndex = 0;
        for (int i = 0; i < selectArray.length; i++) {
            if (TextUtils.equals(selectArray[i], operateText.getText())) {
                curSelectIndex = i;
                break;
            }
        }
        DialogUtil.showSingleChoiceDialog(SDCConfig3VideoActivity.this, parameter, curSelectIndex, selectArray,
                new AppCommonDialog.OnChoiceClickCallback() {
                    @Override
                    public void confirm(int index, String showName) {
                        isDataChanged = true;
                        operateText.setText(selectArray[index]);
                        // The stream type dialog is recognized by its title. Re-rendering from the
                        // stored entry at the chosen index discards unsaved edits made to the
                        // previously shown stream.
                        if (getString(R.string.bit_stream_type).equals(title)) {
                            refreshConfigView(originVideoConfigInfo.getStreamInfo().get(index));
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void initView() {
        binding.inTitle.tvTitle.setText(getString(R.string.video_config_title));
        queryVideoConfigCapability();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through the unsaved-changes check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void setContentViewVB() {
        // The binding is created here and read by every method that touches views.
        binding = ActivityVideoConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    @Override
    public void setListener() {
        binding.inTitle.imgTitleLeft.setOnClickListener((View view) -> {
            goBack();
        });

        binding.inTitle.imgTitleRight.setOnClickListener((View view) -> {
            // The right title button reloads both capability and configuration.
            queryVideoConfigCapability();
        });

        binding.llBitStreamType.setOnClickListener((View view) -> {
            showSingleChoiceDialog(binding.tvBitStreamType, getString(R.string.bit_stream_type), streamSelectArr);
        });

        binding.tvEncodingFormat.addTextChangedListener(new CommonUtil.CommonTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new encoding format can change the resolutions offered for the current stream
                // type, so the list is rebuilt.
                initResolutionEnum(StreamTypeEnum.getStreamTypeValue(binding.tvBitStreamType.getText().toString(),
                                getApplicationContext()),
                        EncodingFormatEnum.getEncodingFormatValue(s.toString()));
            }
        });


        binding.tvResolution.addTextChangedListener(new CommonUtil.CommonTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new resolution changes the bit rate range and resets the bit rate field to its
                // default.
                initBitRateRange(binding.tvResolution.getText().toString(),
                        BitRateTypeEnum.getBitRateTypeValue(binding.tvBitRateType.getText(),
                                getApplicationContext()));
            }
        });

        binding.llEncodingFormat.setOnClickListener((View view) -> {
            showSingleChoiceDialog(binding.tvEncodingFormat, getString(R.string.encoding_format),
                    EncodingFormatEnum.getEncodingFormatNames());
        });

        binding.llBitRateType.setOnClickListener((View view) -> {
            showSingleChoiceDialog(binding.tvBitRateType, getString(R.string.bit_rate_type),
                    BitRateTypeEnum.getBitRateTypeNames(this));
        });

        binding.tvBitRateType.addTextChangedListener(new CommonUtil.CommonTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The range title depends on the bit rate type, so it is recomputed together with
                // the limits.
                initBitRateRange(binding.tvResolution.getText().toString(),
                        BitRateTypeEnum.getBitRateTypeValue(s, getApplicationContext()));
            }
        });
        binding.llResolution.setOnClickListener((View view) -> {
            showSingleChoiceDialog(binding.tvResolution, getString(R.string.resolution), resolutionNames);
        });
        binding.llMirrorType.setOnClickListener((View view) -> {
            showSingleChoiceDialog(binding.tvMirrorType, getString(R.string.mirror_type), mirrorModeSelectList);
        });

        binding.tvFrameInterval.addTextChangedListener(new CommonUtil.TextRangeWatcher(
                binding.tvFrameInterval, IFRAME_INTERVAL_MAX_VALUE, textChangedCallback));

        binding.tvFrameRate.addTextChangedListener(new CommonUtil.CommonTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unparsable text counts as 0 and is accepted here; isValidParam rejects it later.
                int curData = CommonUtil.stringToInt(String.valueOf(s), 0);
                // Removes the character just typed at start and restores the cursor. Example: "3"
                // plus "0" gives "30", which exceeds 20, so the text becomes "3"; "2" plus "5"
                // gives 25 and is kept.
                if (curData != FRAME_RATE_SINGLE_MAX_VALUE &&
                        curData > FRAME_RATE_MAX_VALUE) {
                    binding.tvFrameRate.setText(s.length() == start ? s.subSequence(0, start) :
                            "" + s.subSequence(0, start) + s.subSequence(start + 1, s.length()));
                    binding.tvFrameRate.setSelection(start);
                    return;
                }
                isDataChanged = true;
            }
        });

        // Receives the value bitRateMaxValue holds when setListener runs; later updates made by
        // initBitRateRange do not reach this watcher because an int is passed.
        binding.tvBitRateUpLimit.addTextChangedListener(new CommonUtil.TextRangeWatcher(
                binding.tvBitRateUpLimit, bitRateMaxValue, textChangedCallback));

        binding.switchCorridorMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isDataChanged = true;
        });

        binding.btSaveVideoConfig.setOnClickListener((View view) -> {
            // Validation and sending both happen inside saveVideoConfig, which stays on screen if
            // the check fails.
            saveVideoConfig();
        });

    }
}
