/*
 * Shows the questions and answers of one questionnaire, picked by the id passed in the launching
 * Intent. Dagger injection fills the presenter first; UI setup then attaches the view and builds a
 * single-layout list adapter over mData. Each onResume asks the presenter for the questionnaire
 * again, and the success callback refills mData in place and refreshes the list. The presenter is
 * detached in onDestroy, which also drops any request still running.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.questionnaire;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.im.QuestionnaireDetailBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.ui.BaseActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @usage 问卷详细界面
 */
public class BMQuestionnaireDetailActivity extends BaseActivity implements BMQuestionnaireDetailContract.View {

    private BMQuestionnaireDetailComponent mComponent;
    @Inject
    BMQuestionnaireDetailPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;
    @BindView(R.id.rlv_detail_list)
    RecyclerView mRlvDetail;
    private List<QuestionnaireDetailBean.Content> mData = new ArrayList<>();
    private CommonAdapter<QuestionnaireDetailBean.Content> mCommonAdapter;

    /**
     * Holds the questionnaire id read in bm_initUiAndListener; it is -1 when the Intent carries no
     * "questionnaireId" extra.
     */
    private Integer mId;

    @Override
    protected void bm_initInjector() {
        mComponent = DaggerBMQuestionnaireDetailComponent.builder()
        .applicationComponent(bm_getApplicationComponent())
        .activityModule(bm_getActivityModule())
        .build();

        mComponent.bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attaching here, before onResume issues the first request, means the presenter's
        // callbacks have a view to report to.
        mPresenter.attachView(this);
        mId = getIntent().getIntExtra("questionnaireId",-1);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRlvDetail.setLayoutManager(new LinearLayoutManager(this));

        if (null == mCommonAdapter) {
            mCommonAdapter = new CommonAdapter<QuestionnaireDetailBean.Content>(getViewContext(), R.layout.recycler_item_questionnaire_detail, mData) {

                @Override
                protected void convert(ViewHolder holder, QuestionnaireDetailBean.Content item, int position) {
                    TextView question = (TextView) holder.getView(R.id.tv_question);
                    TextView answer = (TextView) holder.getView(R.id.tv_answer);

                    // Numbers rows from 1, so position 0 shows as "1、question(type)".
                    question.setText(MessageFormat.format("{0}、{1}({2})", position + 1, item.getQuestion(), item.getQuestionType()));

                    // With no answers the view's text is cleared, so a recycled row does not
                    // show a previous item's answers.
                    if (item.getAnswers().size() > 0) {
                        StringBuilder answerStr = new StringBuilder();
                        for (int i = 0; i < item.getAnswers().size(); i++) {
                            answerStr.append(item.getAnswers().get(i));
                            answerStr.append("、");
                        }
                        // Every answer is followed by "、", so dropping the final character removes
                        // only the trailing separator: ["A","B"] builds "A、B、" and shows "A、B".
                        String answers = answerStr.substring(0, answerStr.length() - 1);
                        answer.setText(answers);
                    } else {
                        answer.setText("");
                    }
                }
            };

            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mRlvDetail.setAdapter(mCommonAdapter);
        } else {
            // This branch runs only when an adapter already exists. It refreshes when the list is
            // idle (scroll state 0) or is not in the middle of a layout pass.
            if (mRlvDetail.getScrollState() == 0 || !mRlvDetail.isComputingLayout()) {
                mCommonAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only on first start, so returning to the screen reloads the
        // questionnaire.
        mPresenter.bm_getQuestionnaireDetailInfo(mId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's view and subscriptions keeps a late response from calling back
        // into a destroyed activity.
        mPresenter.detachView();
    }

    @Override
    public void bm_onError(Throwable error) {
        bm_loadError(error);
    }

    @Override
    public void bm_onQuestionnaireInfoSuccess(QuestionnaireDetailBean info) {
        // Refills the same list object that was handed to the adapter instead of assigning a new
        // one, then redraws every row.
        mData.clear();
        mData.addAll(info.getContent());
        mCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_questionnaire_detail;
    }
}
