/*
 * Renders a satisfaction-evaluation card inside a chat message and lets the user pick a score,
 * toggle tags, mark the issue solved or unsolved, write a remark and submit. bindContentView
 * resets per-bind state and takes the EvaluationConfig from the message attachment, or from the
 * session's evaluation manager when the attachment carries none. It then allocates one
 * tag-position set per option and calls initView, which rebuilds the score icons and restores the
 * earlier choice from the attachment. User actions flow through onStarSelect, the tag listener,
 * the text watcher or onClick into updateMsg, which copies the choice into the attachment and
 * persists the message for remark and resolved changes. Submission validates the choice and hands
 * it to the evaluation manager asynchronously.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.evaluation.entry.EvaluationOptionEntry;
import com.qiyukf.unicorn.cache.UnicornPreferences;
import com.qiyukf.unicorn.model.CompanySettingResponse;
import com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig;
import com.qiyukf.unicorn.protocol.attach.notification.EvaluationBubbleAttachment;
import com.qiyukf.unicorn.session.SessionManager;
import com.qiyukf.unicorn.ui.evaluate.EvaluationBubbleRemarkDialog;
import com.qiyukf.unicorn.ui.evaluate.EvaluationItemInfo;
import com.qiyukf.unicorn.uicustom.UIConfigManager;
import com.qiyukf.unicorn.uicustom.UIConfigUtil;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;
import com.qiyukf.unicorn.widget.flowlayout.TagAdapter;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * inflateContentView must run before bindContentView, because initView and every listener use the
 * views it looks up. For star ratings, child i of evaluationGroup shows option n-1-i; for the
 * two-option type, child i shows option i. processSelectPostion converts between the two orders,
 * and selectStar holds the option index, never the child index.
 */
public class MsgViewHolderEvaluationBubble extends MsgViewHolderBase implements View.OnClickListener {

    /**
     * Marks "no option chosen"; while selectStar holds it, updateMsg does nothing and the submit
     * button returns early.
     */
    private static final int SELECTED_NONE = -1;

    /**
     * 从消息附件中获取，没有时从会话管理中获取
     */
    private EvaluationConfig config;

    /**
     * 各评价项下选中的 label 位置集合，数组下标对应选项在 evaluationEntryList 中的索引
     */
    private Set<Integer>[] selectTagPosition;

    /**
     * 当前即时选中的评价项
     */
    private int selectStar = SELECTED_NONE;

    /**
     * 用于记录当前显示的 Tag 列表
     */
    private List<String> currTagList = new ArrayList<>();

    private LinearLayout evaluationGroup;
    private LinearLayout ysfLlEvaluationDialogRemarkParent;
    private LinearLayout ysfLlEvaluatorDialogSolveParent;
    private TextView etRemark;
    private TextView ysfTvEvaluatorSelectScore;
    private TextView ysfTvEvaluatorSolve;
    private TextView ysfTvEvaluatorUnsolve;
    private TextView ysfTvEvaluatorRemarkWordCount;
    private TagFlowLayout tagLayout;
    private Button btnSubmit;
    private Button ysfBtnEvaluatorBubbleCancel;
    private RelativeLayout ysf_rl_evaluator_bubble_btn_parent;
    /**
     * Cast from the bound message in bindContentView; the listeners write the user's choices
     * straight into it, and initView reads them back, so it acts as the draft state of the card.
     */
    private EvaluationBubbleAttachment attachment;

    /**
     * Builds one icon per option, restores the stored option, remark, tags and resolved state from
     * the attachment, then sets which panels and buttons are visible.
     */
    private void initView() {
        if (attachment == null) {
            return;
        }
        // Type 2 gives two thumb icons, 3 and 4 give that many stars, and any other value falls to
        // five stars; each branch reads that many leading options from srcEntries, so the list
        // must hold at least that many items.
        int type = config.getType();

        List<EvaluationOptionEntry> srcEntries = config.getEvaluationEntryList();
        ArrayList<EvaluationItemInfo> entries = new ArrayList<>();
        if (type == 2) {
            // 上 下
            entries.add(new EvaluationItemInfo(srcEntries.get(0).getName(), R.drawable.ysf_back_evaluator_sorce_up_hand));
            entries.add(new EvaluationItemInfo(srcEntries.get(1).getName(), R.drawable.ysf_back_evaluator_score_down_hand));

        } else if (type == 3) {
            // 三星
            entries.add(new EvaluationItemInfo(srcEntries.get(0).getName(), R.drawable.ysf_back_evaluator_star));
            entries.add(new EvaluationItemInfo(srcEntries.get(1).getName(), R.drawable.ysf_back_evaluator_star));
            entries.add(new EvaluationItemInfo(srcEntries.get(2).getName(), R.drawable.ysf_back_evaluator_star));
        } else if (type == 4) {
            // 四星
            entries.add(new EvaluationItemInfo(srcEntries.get(0).getName(), R.drawable.ysf_back_evaluator_star));
            entries.add(new EvaluationItemInfo(srcEntries.get(1).getName(), R.drawable.ysf_back_evaluator_star));
            entries.add(new EvaluationItemInfo(srcEntries.get(2).getName(), R.drawable.ysf_back_evaluator_star));
            entries.add(new EvaluationItemInfo(srcEntries.get(3).getName(), R.drawable.ysf_back_evaluator_star));
        } else {
            // 五星
            entries.add(new EvaluationItemInfo(srcEntries.get(0).getName(), R.drawable.ysf_back_evaluator_star));
            entries.add(new EvaluationItemInfo(srcEntries.get(1).getName(), R.drawable.ysf_back_evaluator_star));
            entries.add(new EvaluationItemInfo(srcEntries.get(2).getName(), R.drawable.ysf_back_evaluator_star));
            entries.add(new EvaluationItemInfo(srcEntries.get(3).getName(), R.drawable.ysf_back_evaluator_star));
            entries.add(new EvaluationItemInfo(srcEntries.get(4).getName(), R.drawable.ysf_back_evaluator_star));
        }

        // Cleared before any option is selected: setText fires the watcher, and with selectStar
        // still SELECTED_NONE updateMsg ignores it, whereas clearing after onStarSelect would
        // overwrite the stored remark before it is read back below.
        etRemark.setText("");
        evaluationGroup.removeAllViews();
        // 之前选中的 index
        int selectIndex = SELECTED_NONE;
        for (EvaluationItemInfo item : entries) {
            ImageView iv = new ImageView(context);
            iv.setImageResource(item.getImage());

            // index is this icon's child position; the click handler passes it to onStarSelect,
            // which converts it to an option index.
            final int index = entries.indexOf(item);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When isClickEvaluator is set, the card shows the completed state, so taps
                    // are ignored here, in onClick and in the tag listener.
                    if (attachment.isClickEvaluator()) {
                        return;
                    }
                    onStarSelect(index);
                }
            });

            // 图标大小及间距
            LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(ScreenUtils.dp2px(35), ScreenUtils.dp2px(35));
            rl.setMargins(ScreenUtils.dp2px(6), 0, ScreenUtils.dp2px(6), 0);
            evaluationGroup.addView(iv, rl);

            // Because entries were built from srcEntries in order, the loop index is also an
            // option index, so selectIndex ends as the option whose value equals the stored
            // evaluation.
            if (attachment != null && attachment.getEvaluation() != -1 && attachment.getEvaluation() == srcEntries.get(index).getValue()) {
                selectIndex = index;
            }
        }

        // With nothing stored and no cancel, a default is applied: five stars pass child 4, which
        // lights all five icons and maps to option 0; types 4, 3 and 2 pass 3, 2 and 0, each also
        // mapping to option 0.
        if (attachment != null && selectIndex == -1 && !attachment.isClickCancel()) {
            int returnStartIndex = 4;
            if (config.getType() == 2) {
                returnStartIndex = 0;
            } else if (config.getType() == 3) {
                returnStartIndex = 2;
            } else if (config.getType() == 4) {
                returnStartIndex = 3;
            }
            onStarSelect(returnStartIndex);
        } else if (selectIndex != SELECTED_NONE) {
            // selectIndex is an option index, so it is first turned into a child index, and
            // onStarSelect maps it back; for five stars, option 1 becomes child 3, then option 1
            // again.
            onStarSelect(processSelectPostion(selectIndex));
        }

        // This setText fires the watcher after selectStar is set, so updateMsg(2) rewrites the
        // same remark into the attachment.
        if (!TextUtils.isEmpty(attachment.getRemarks())) {
            etRemark.setText(attachment.getRemarks());
        } else {
            etRemark.setText("");
        }

        if (attachment.getEvaluation() == -1) {
            ysfTvEvaluatorSelectScore.setText("");
        }

        // An evaluation of -1 means no option is active, either after cancel or before any choice,
        // so the remark, resolved and button rows stay hidden.
        if (attachment.getEvaluation() == -1) {
            ysfLlEvaluationDialogRemarkParent.setVisibility(View.GONE);
            ysfLlEvaluatorDialogSolveParent.setVisibility(View.GONE);
            ysf_rl_evaluator_bubble_btn_parent.setVisibility(View.GONE);
        } else {
            ysfLlEvaluationDialogRemarkParent.setVisibility(View.VISIBLE);
            ysf_rl_evaluator_bubble_btn_parent.setVisibility(View.VISIBLE);
            if (config.getResolvedEnabled() == 1) {
                ysfLlEvaluatorDialogSolveParent.setVisibility(View.VISIBLE);
            } else {
                ysfLlEvaluatorDialogSolveParent.setVisibility(View.GONE);
            }
        }

        // Stored tag names are mapped back to positions in the selected option's tag list; names
        // no longer in that list are dropped.
        if (selectStar != SELECTED_NONE) {
            /* 之前选中的 tagList */
            List<String> tagList = attachment.getTagList();
            EvaluationOptionEntry entry = config.getEvaluationEntryList().get(selectStar);
            if (tagList != null) {
                for (String label : tagList) {
                    if (entry.getTagList().contains(label)) {
                        selectTagPosition[selectStar].add(entry.getTagList().indexOf(label));
                    }
                }
                tagAdapter.notifyDataChanged();
            }
        }

        // The counter mirrors the watcher's "length/200" format so it is right even before any
        // typing.
        if (TextUtils.isEmpty(attachment.getRemarks())) {
            ysfTvEvaluatorRemarkWordCount.setText("0" + "/" + "200");
        } else {
            ysfTvEvaluatorRemarkWordCount.setText(attachment.getRemarks().length() + "/" + "200");
        }

        // 1 means solved, 2 unsolved, anything else neither; setSelected does not fire the click
        // listeners, so no updateMsg runs here.
        if (attachment.getEvaluation_resolved() == 1) {
            ysfTvEvaluatorSolve.setSelected(true);
            ysfTvEvaluatorUnsolve.setSelected(false);
        } else if (attachment.getEvaluation_resolved() == 2) {
            ysfTvEvaluatorUnsolve.setSelected(true);
            ysfTvEvaluatorSolve.setSelected(false);
        } else {
            ysfTvEvaluatorSolve.setSelected(false);
            ysfTvEvaluatorUnsolve.setSelected(false);
        }

        // Once submitted, cancel is hidden and submit is disabled with the completed label,
        // matching what the success callback in onClick sets.
        if (attachment.isClickEvaluator()) {
            ysfBtnEvaluatorBubbleCancel.setVisibility(View.GONE);
            btnSubmit.setEnabled(false);
            btnSubmit.setText(R.string.ysf_evaluation_complete);
        } else {
            ysfBtnEvaluatorBubbleCancel.setVisibility(View.VISIBLE);
            btnSubmit.setEnabled(true);
            btnSubmit.setText(R.string.ysf_evaluation_bubble_btn_submit);
        }

        // isClickReStart overrides the visibility chosen above and also hides the tags, leaving
        // only the score icons.
        if (attachment.isClickReStart()) {
            ysfLlEvaluationDialogRemarkParent.setVisibility(View.GONE);
            ysfLlEvaluatorDialogSolveParent.setVisibility(View.GONE);
            ysf_rl_evaluator_bubble_btn_parent.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fires on typing and on every programmatic setText, including initView and the remark dialog
     * callback, so the counter and the attachment's remark stay in step with the field.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            ysfTvEvaluatorRemarkWordCount.setText(s.length() + "/" + "200");
            updateMsg(2);
        }
    };

    /**
     * Declared after currTagList so that field is already initialised when passed here.
     * currTagList only gains items in onStarSelect, right after selectStar is set, so the index
     * used below points at a real option.
     */
    private TagAdapter<String> tagAdapter = new TagAdapter<String>(currTagList) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_evaluation_tag_item, parent, false);
            TextView textView = (TextView) view.findViewById(R.id.ysf_tag_text);
            textView.setText(s);
            textView.setSelected(selectTagPosition[selectStar].contains(position));
            if (UIConfigManager.getInstance().isOpenUICustom()) {
                // With UI customisation on, the tag text colour and stroke background follow the
                // company dialog colour, with grey as the second colour in the list.
                textView.setTextColor(UIConfigUtil.getCustomColorList(UIConfigManager.getInstance().getCompanySettingResponse().getDialogColor(), context.getResources().getColor(R.color.ysf_grey_999999)));
                textView.setBackgroundDrawable(UIConfigUtil.getStrokeEvaluatorTagBtnBack(UIConfigManager.getInstance().getCompanySettingResponse().getDialogColor()));
            }
            return view;
        }
    };

    /**
     * A tag's position indexes the selected option's tag list, since currTagList is filled from
     * it; each tap flips the view and adds or removes that position in the option's set.
     */
    private TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            if (attachment.isClickEvaluator()) {
                return true;
            }
            TextView textView = (TextView) view.findViewById(R.id.ysf_tag_text);
            if (!textView.isSelected()) {
                // 将选中的设为 true
                textView.setSelected(true);
                selectTagPosition[selectStar].add(position);
            } else {
                textView.setSelected(false);
                selectTagPosition[selectStar].remove(position);
            }
            updateMsg(1);
            return true;
        }
    };

    /**
     * 判断时间是否过期
     *
     * @return true 没过期，false 过期了
     */
    private boolean isInEvaluationTime() {
        // The stored start time is keyed by session id, and the timeout is in minutes; with
        // timeout 30 the limit is start plus 1,800,000 ms. A stored value of 0 means no start
        // time, so evaluation is allowed.
        long evaluationTime = UnicornPreferences.getMultiEvaluationTime(String.valueOf(attachment.getSessionId()));
        // The 60L keeps the multiplication in long arithmetic.
        if (evaluationTime != 0 && System.currentTimeMillis() >= evaluationTime + config.getEvaluationTimeout() * 60L * 1000) {
            //评价时间超过，弹吐司提示
            ToastUtil.showToast(R.string.ysf_evaluation_time_out);
            return false;
        }
        return true;
    }

    /**
     * 切换选中状态 将一级的option的tag列表进行展现
     */
    private void onStarSelect(int index) {
        // index is a child position; postion is the option it stands for, and that is what
        // selectStar keeps.
        int postion = processSelectPostion(index);
        selectStar = postion;
        // Two icons act as a single choice, so only the tapped one is selected; with stars every
        // child up to index lights, e.g. tapping child 2 of five lights children 0 to 2 and picks
        // option 2.
        for (int i = 0; i < evaluationGroup.getChildCount(); i++) {
            if (evaluationGroup.getChildCount() == 2) {
                evaluationGroup.getChildAt(i).setSelected(i == index);
            } else {
                evaluationGroup.getChildAt(i).setSelected(i <= index);
            }
        }

        // currTagList is refilled in place rather than replaced, so the list object handed to
        // tagAdapter at construction is the one that changes.
        List<String> tagList = config.getEvaluationEntryList().get(postion).getTagList();
        currTagList.clear();
        currTagList.addAll(tagList);
        tagAdapter.notifyDataChanged();
        ysfTvEvaluatorSelectScore.setText(config.getEvaluationEntryList().get(selectStar).getName());

        // Choosing an option reveals the remark and button rows; the resolved row appears only
        // when the config enables it.
        ysfLlEvaluationDialogRemarkParent.setVisibility(View.VISIBLE);
        if (config.getResolvedEnabled() == 1) {
            ysfLlEvaluatorDialogSolveParent.setVisibility(View.VISIBLE);
        }
        ysf_rl_evaluator_bubble_btn_parent.setVisibility(View.VISIBLE);

        // Type 0 only stores the option value in the attachment; the message is not persisted for
        // this change.
        updateMsg(0);
    }

    /**
     * Maps child index to option index and back, since the mapping is its own inverse: for four
     * stars, child 1 gives 3 - 1 = 2, and 2 gives 1 again; type 2 keeps the index unchanged.
     */
    private int processSelectPostion(int index) {
        int position = 0;
        if (config.getType() == 2) {
            position = index;
        } else if (config.getType() == 3) {
            position = 2 - index;
        } else if (config.getType() == 4) {
            position = 3 - index;
        } else {
            position = 4 - index;
        }
        return position;
    }

    @Override
    public void bindContentView() {
        // The bubble background is set here from leftBgResId or rightBgResId, while leftBackground
        // and rightBackground return 0.
        contentContainer.setBackgroundResource(isReceivedMessage() ? leftBgResId() : rightBgResId());

        // Cleared first so no selection or tags from a previous bind carry into this message.
        selectStar = SELECTED_NONE;
        currTagList.clear();
        tagAdapter.notifyDataChanged();

        attachment = (EvaluationBubbleAttachment) message.getAttachment();
        if (attachment != null) {
            config = attachment.getEvaluationConfig();
        }
        // Falls back to the session's config when the attachment has no config or its option list
        // is null.
        if (config == null || config.getEvaluationEntryList() == null) {
            // 附件中没有配置时，从会话管理中获取
            config = SessionManager.getInstance().getEvaluationManager().getEvaluationConfig(message.getSessionId());
        }

        // Java cannot create a generic array, so a raw HashSet array is used; one empty set per
        // option, indexed like the option list.
        selectTagPosition = new HashSet[config.getEvaluationEntryList().size()];
        for (int i = 0; i < selectTagPosition.length; i++) {
            selectTagPosition[i] = new HashSet<>();
        }

        initView();
    }

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_evaluation;
    }

    @Override
    public void inflateContentView() {
        // Looks up every view the card uses; the remark field is a TextView that opens a dialog on
        // click rather than taking input directly.
        etRemark = (TextView) findViewById(R.id.ysf_evaluation_bubble_et_remark);
        btnSubmit = (Button) findViewById(R.id.ysf_btn_evaluator_bubble_submit);
        ysfTvEvaluatorSelectScore = (TextView) findViewById(R.id.ysf_tv_evaluator_bubble_select_score);
        evaluationGroup = (LinearLayout) findViewById(R.id.ysf_evaluation_bubble_radio_group);
        ysfTvEvaluatorSolve = (TextView) findViewById(R.id.ysf_tv_evaluator_bubble_solve);
        ysfTvEvaluatorUnsolve = (TextView) findViewById(R.id.ysf_tv_evaluator_bubble_unsolve);
        ysfTvEvaluatorRemarkWordCount = (TextView) findViewById(R.id.ysf_tv_evaluator_bubble_remark_word_count);
        ysfLlEvaluationDialogRemarkParent = (LinearLayout) findViewById(R.id.ysf_ll_evaluation_bubble_remark_parent);
        ysfLlEvaluatorDialogSolveParent = (LinearLayout) findViewById(R.id.ysf_ll_evaluator_bubble_solve_parent);
        ysfBtnEvaluatorBubbleCancel = (Button) findViewById(R.id.ysf_btn_evaluator_bubble_cancel);
        ysf_rl_evaluator_bubble_btn_parent = (RelativeLayout) findViewById(R.id.ysf_rl_evaluator_bubble_btn_parent);
        tagLayout = (TagFlowLayout) findViewById(R.id.ysf_evaluation_bubble_tag_layout);

        etRemark.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener(tagClickListener);
        ysfBtnEvaluatorBubbleCancel.setOnClickListener(this);
        etRemark.addTextChangedListener(watcher);
        ysfTvEvaluatorSolve.setOnClickListener(this);
        ysfTvEvaluatorUnsolve.setOnClickListener(this);

        // With UI customisation on, the submit, solved and unsolved buttons take their colours and
        // backgrounds from the company dialog colour; otherwise submit gets the default drawable.
        if (UIConfigManager.getInstance().isOpenUICustom()) {
            CompanySettingResponse settingResponse = UIConfigManager.getInstance().getCompanySettingResponse();
            btnSubmit.setBackgroundDrawable(UIConfigUtil.getThemeBtnBack(settingResponse.getDialogColor()));
            ysfTvEvaluatorSolve.setTextColor(UIConfigUtil.getCustomColorList(UIConfigManager.getInstance().getCompanySettingResponse().getDialogColor(), context.getResources().getColor(R.color.ysf_grey_999999)));
            ysfTvEvaluatorUnsolve.setTextColor(UIConfigUtil.getCustomColorList(UIConfigManager.getInstance().getCompanySettingResponse().getDialogColor(), context.getResources().getColor(R.color.ysf_grey_999999)));
            ysfTvEvaluatorSolve.setBackgroundDrawable(UIConfigUtil.getStrokeEvaluatorResolueBtnBack(UIConfigManager.getInstance().getCompanySettingResponse().getDialogColor()));
            ysfTvEvaluatorUnsolve.setBackgroundDrawable(UIConfigUtil.getStrokeEvaluatorResolueBtnBack(UIConfigManager.getInstance().getCompanySettingResponse().getDialogColor()));
        } else {
            btnSubmit.setBackgroundResource(R.drawable.ysf_evaluator_btn_first_bg);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public int leftBackground() {
        return 0;
    }

    /**
     * Uses the integrator's left bubble resource when it is a positive id, else the built-in
     * selector; rightBgResId does the same for the right side.
     */
    public int leftBgResId() {
        UICustomization uiCustomization = UnicornImpl.getOptions().uiCustomization;
        if (uiCustomization != null && uiCustomization.msgItemBackgroundLeft > 0) {
            return uiCustomization.msgItemBackgroundLeft;
        } else {
            return R.drawable.ysf_msg_back_left_selector;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public int rightBackground() {
        return 0;
    }

    public int rightBgResId() {
        UICustomization uiCustomization = UnicornImpl.getOptions().uiCustomization;
        if (uiCustomization != null && uiCustomization.msgItemBackgroundRight > 0) {
            return uiCustomization.msgItemBackgroundRight;
        } else {
            return R.drawable.ysf_msg_blue_back_rigth_selector;
        }
    }

    @Override
    public void onClick(View v) {
        // One guard covers every click target, so a submitted card ignores cancel, submit,
        // resolved and remark taps.
        if (attachment.isClickEvaluator()) {
            return;
        }
        if (v.getId() == R.id.ysf_btn_evaluator_bubble_cancel) {
            // 点击了取消按钮，把选择的暂时数据销毁
            returnStart();
        } else if (v.getId() == R.id.ysf_btn_evaluator_bubble_submit) {
            // Checks run in order: an option is chosen, the resolved choice if required, the time
            // limit, required tags and a required remark; any failure returns with the button
            // untouched.
            if (selectStar == SELECTED_NONE) {
                return;
            }
            if (!resolveIsNeed()) {
                return;
            }
            // 判断是否超时
            if (!isInEvaluationTime()) {
                return;
            }

            EvaluationOptionEntry evaluationEntry = config.getEvaluationEntryList().get(selectStar);
            int score = evaluationEntry.getValue();
            String scoreName = evaluationEntry.getName();

            Set<Integer> labelSet = selectTagPosition[selectStar];
            // Positions are turned back into tag names; the order follows HashSet iteration, not
            // the order the tags were tapped.
            final ArrayList<String> tagList = new ArrayList<>(labelSet.size());
            for (Integer pos : labelSet) {
                tagList.add(evaluationEntry.getTagList().get(pos));
            }
            // Same codes as initView reads: 2 unsolved, 1 solved, 0 neither; unsolved is checked
            // first.
            final int resolved = ysfTvEvaluatorUnsolve.isSelected() ? 2 : (ysfTvEvaluatorSolve.isSelected() ? 1 : 0);
            String remark = etRemark.getText().toString().trim();
            // label 必填校验
            if (evaluationEntry.getTagRequired() == 1 && tagList.size() == 0) {
                ToastUtil.showLongToast(R.string.ysf_evaluation_empty_label);
                return;
            }
            // 评价选项必填校验
            if (evaluationEntry.getCommentRequired() == 1 && TextUtils.isEmpty(remark)) {
                ToastUtil.showLongToast(R.string.ysf_evaluation_empty_remark);
                return;
            }
            // Disabled before the asynchronous call so a second tap cannot send another evaluation
            // while it is pending.
            btnSubmit.setEnabled(false);
            SessionManager.getInstance().getEvaluationManager().doEvaluate(
                    message, score, remark, tagList, scoreName, resolved,
                    new RequestCallbackWrapper<String>() {
                        @Override
                        public void onResult(int code, String result, Throwable exception) {
                            // Only code 200 switches to the completed state; any other result code
                            // changes nothing here.
                            if (code == 200) {
                                ysfBtnEvaluatorBubbleCancel.setVisibility(View.GONE);
                                btnSubmit.setEnabled(false);
                                btnSubmit.setText(R.string.ysf_evaluation_complete);
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            super.onFailed(code);
                            ysfBtnEvaluatorBubbleCancel.setVisibility(View.VISIBLE);
                            btnSubmit.setEnabled(true);
                            btnSubmit.setText(R.string.ysf_evaluation_bubble_btn_submit);
                        }
                    });

        } else if (v.getId() == R.id.ysf_tv_evaluator_bubble_unsolve) {
            // Solved and unsolved exclude each other: tapping one toggles it and always clears the
            // other, then updateMsg(3) records the result.
            if (ysfTvEvaluatorUnsolve.isSelected()) {
                ysfTvEvaluatorUnsolve.setSelected(false);
            } else {
                ysfTvEvaluatorUnsolve.setSelected(true);
            }
            ysfTvEvaluatorSolve.setSelected(false);
            updateMsg(3);
        } else if (v.getId() == R.id.ysf_tv_evaluator_bubble_solve) {
            if (ysfTvEvaluatorSolve.isSelected()) {
                ysfTvEvaluatorSolve.setSelected(false);
            } else {
                ysfTvEvaluatorSolve.setSelected(true);
            }
            ysfTvEvaluatorUnsolve.setSelected(false);
            updateMsg(3);
        } else if (v.getId() == R.id.ysf_evaluation_bubble_et_remark) {
            // The dialog edits a copy of the current text; setting its result fires the watcher,
            // which stores the remark through updateMsg(2).
            EvaluationBubbleRemarkDialog dialog = new EvaluationBubbleRemarkDialog(context, etRemark.getText().toString());
            dialog.setDoneCallback(new EvaluationBubbleRemarkDialog.DoneCallback() {
                @Override
                public void onfillInDone(String value) {
                    etRemark.setText(value);
                }
            });
            dialog.show();
        }
    }

    /**
     * 点击取消按钮时执行
     */
    private void returnStart() {
        for (int i = 0; i < evaluationGroup.getChildCount(); i++) {
            evaluationGroup.getChildAt(i).setSelected(false);
        }
        currTagList.clear();
        tagAdapter.notifyDataChanged();
        ysfTvEvaluatorSelectScore.setText("");

        attachment.setEvaluation(-1);
        attachment.setTagList(null);

        ysfLlEvaluationDialogRemarkParent.setVisibility(View.GONE);
        ysfLlEvaluatorDialogSolveParent.setVisibility(View.GONE);
        ysf_rl_evaluator_bubble_btn_parent.setVisibility(View.GONE);

        // clickCancel stops the next initView from applying the default selection, so the card
        // stays cleared after rebinding.
        attachment.setClickCancel(true);
        NIMClient.getService(MsgService.class).updateMessage(message, true);
    }

    /**
     * 将当前的选择同步到附件中，备注或解决状态有变化时更新本地消息
     */
    private void updateMsg(int type) {
        // 点击选项后
        if (selectStar != -1 && selectStar <= config.getEvaluationEntryList().size() - 1) {
            EvaluationOptionEntry entry = config.getEvaluationEntryList().get(selectStar);
            boolean needUpdate = false;
            if (type == 0) {
                // 点击评价选项
                int value = entry.getValue();
                attachment.setEvaluation(value);
            } else if (type == 2) {
                // 输入备注
                if (!TextUtils.isEmpty(etRemark.getText().toString())) {
                    if (!etRemark.getText().toString().equals(attachment.getRemarks())) {
                        needUpdate = true;
                    }
                }
                attachment.setRemarks(etRemark.getText().toString());
            } else if (type == 3) {
                // 点击解决 or 未解决类型
                int resolved = ysfTvEvaluatorSolve.isSelected() ? 1 : 0;
                resolved = ysfTvEvaluatorUnsolve.isSelected() ? 2 : resolved;
                if (attachment.getEvaluation_resolved() != resolved) {
                    needUpdate = true;
                }
                attachment.setEvaluation_resolved(resolved);
            } else if (type == 1) {
                // 点击 TAG 类型
                Set<Integer> labelSet = selectTagPosition[selectStar];
                final ArrayList<String> tagList = new ArrayList<>(labelSet.size());
                for (Integer pos : labelSet) {
                    tagList.add(entry.getTagList().get(pos));
                }
                attachment.setTagList(tagList);
            }

            if (needUpdate) {
                NIMClient.getService(MsgService.class).updateMessage(message, true);
            }
        }
    }

    /**
     * Returns false only when the resolved row is enabled and required and neither solved nor
     * unsolved is selected, showing a prompt toast; any other combination passes.
     */
    private boolean resolveIsNeed() {
        if (config.getResolvedEnabled() == 0) {
            return true;
        }
        if (config.getResolvedRequired() == 0) {
            return true;
        }
        if (!ysfTvEvaluatorSolve.isSelected() && !ysfTvEvaluatorUnsolve.isSelected()) {
            ToastUtil.showToast("请选择本次问题是否解决");
            return false;
        } else {
            return true;
        }
    }
}
