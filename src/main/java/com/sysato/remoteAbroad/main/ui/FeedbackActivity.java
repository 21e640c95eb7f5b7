/*
 * Lists five feedback categories and sends the user to the next screen for the row they tap. The
 * tapped row's view id picks a category number from 1 to 5, which is passed on as the "type"
 * extra. Device and network feedback (1 and 2) open ChooseFeedbackActivity. Bug, suggestion and
 * other feedback (3 to 5) open FeedbackContentActivity directly, which reads the same extra.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityFeedbackBinding;
import com.sysato.remoteAbroad.base.BaseActivity;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    /**
     * Last category chosen, from 1 to 5; it is kept only to be put into the outgoing intent.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.question_feedback));
        // This activity listens to all five rows, and onClick tells them apart by view id.
        binding.rlDevice.setOnClickListener(this);
        binding.rlNetwork.setOnClickListener(this);
        binding.rlBug.setOnClickListener(this);
        binding.rlSugg.setOnClickListener(this);
        binding.rlOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_device:
                type = 1;
                intent = new Intent(this, ChooseFeedbackActivity.class);
                break;
            case R.id.rl_network:
                type = 2;
                intent = new Intent(this, ChooseFeedbackActivity.class);
                break;
            case R.id.rl_bug:
                type = 3;
                intent = new Intent(this, FeedbackContentActivity.class);
                break;
            case R.id.rl_sugg:
                type = 4;
                intent = new Intent(this, FeedbackContentActivity.class);
                break;
            case R.id.rl_other:
                type = 5;
                intent = new Intent(this, FeedbackContentActivity.class);
                break;
        }
        // FeedbackContentActivity reads this key with getIntExtra("type", 0).
        intent.putExtra("type",type);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
