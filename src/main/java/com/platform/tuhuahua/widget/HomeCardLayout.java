/*
 * Inflates its layout, finds four text views and wires three click paths: the button, the whole
 * card and the rate text. Call setCallbacks before any click can happen, since the handlers call
 * the callbacks directly. setDataEntity fills in the texts and keeps the entity, and the click
 * handlers read that kept entity. So before the first setDataEntity call, the button starts an
 * application, and taps on the card or the rate do nothing.
 */
package com.platform.tuhuahua.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.platform.tuhuahua.R;
import com.platform.tuhuahua.bean.DataEntity;
import com.platform.tuhuahua.bean.MallTagInfoEntity;

/**
 * The home page's card: the user's credit state (description, limit, rate) and its button. The
 * button starts the step of the card's tag, or the application while the card has no state; a tap
 * on the card its next credit step; a tap on the rate the rate's tip.
 */
public class HomeCardLayout extends LinearLayout {

    /** The button's step for the card's tag (tagType and the URL it opens). */
    public interface TagStepCallback {
        void onTagStep(MallTagInfoEntity item);
    }

    /** The credit steps: the application while the card has no state, else the next step. */
    public interface CreditCallback {
        void onCreditApply();

        void onCreditNext(DataEntity dataEntity);
    }

    /** A tip of the card: its title and text. */
    public interface TipsCallback {
        void onTips(String title, String content);
    }

    public final TextView descView;
    public final TextView limitView;
    public final TextView rateView;
    public final TextView buttonView;
    public DataEntity dataEntity;
    public TagStepCallback tagStepCallback;
    public CreditCallback creditCallback;
    public TipsCallback tipsCallback;

    public HomeCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself, so the ids below are found among its own children.
        inflate(context, R.layout.layout_home_card, this);
        descView = findViewById(R.id.tv_card_desc);
        limitView = findViewById(R.id.tv_card_limit);
        rateView = findViewById(R.id.tv_card_rate);
        buttonView = findViewById(R.id.tv_card_button);
        buttonView.setOnClickListener(v -> onButtonClick());
        // Card taps pass the kept entity, so they act only after data has been set.
        setOnClickListener(v -> {
            if (dataEntity != null) {
                creditCallback.onCreditNext(dataEntity);
            }
        });
        rateView.setOnClickListener(v -> {
            // Needs both data and a non-empty rateDesc; an empty rate has no tip.
            if (dataEntity != null && !TextUtils.isEmpty(dataEntity.rateDesc)) {
                tipsCallback.onTips(getContext().getString(R.string.home_card_rate_title), dataEntity.rateDesc);
            }
        });
    }

    public void setCallbacks(TagStepCallback tagStep, CreditCallback credit, TipsCallback tips) {
        tagStepCallback = tagStep;
        creditCallback = credit;
        tipsCallback = tips;
    }

    /**
     * data must not be null, because its fields are read directly. The new entity also replaces
     * what the click handlers act on.
     */
    public void setDataEntity(DataEntity data) {
        dataEntity = data;
        descView.setText(data.showDesc);
        limitView.setText(data.creditLimit);
        rateView.setText(data.rateDesc);
        // Example: tagType "creditFailReject" falls through to the same label as "creditFailed".
        buttonView.setText(buttonText(data.tagType));
    }

    private int buttonText(String tagType) {
        // null is switched as an empty string, because switching on a null String throws; both
        // cases end in the default apply label.
        switch (tagType == null ? "" : tagType) {
            case "creditProcessing":
                return R.string.home_card_processing;
            case "limitReached":
                return R.string.home_card_limit_reached;
            case "creditSuccess":
                return R.string.home_card_success;
            case "creditFailed":
            case "creditFailReject":
                return R.string.home_card_failed;
            default:
                return R.string.home_card_apply;
        }
    }

    private void onButtonClick() {
        if (dataEntity == null) {
            creditCallback.onCreditApply();
            return;
        }
        // A fresh entity for each tap, holding just the two values the step needs, so the callback
        // never holds the card's DataEntity.
        MallTagInfoEntity item = new MallTagInfoEntity();
        item.tagType = dataEntity.tagType;
        item.buttonUrl = dataEntity.buttonUrl;
        tagStepCallback.onTagStep(item);
    }
}
