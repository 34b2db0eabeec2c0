/*
 * The ad campaign a video view plays: its reward template mode, which may be absent, and the
 * source of the click that triggered it (1 for the view's text, 2 for any other view).
 */
package com.mbridge.msdk.foundation.entity;

public final class Campaign {
    private final TemplateMode rewardTemplateMode;
    private int triggerClickSource;

    public Campaign(TemplateMode rewardTemplateMode) {
        this.rewardTemplateMode = rewardTemplateMode;
    }

    public TemplateMode getRewardTemplateMode() {
        return rewardTemplateMode;
    }

    public int getTriggerClickSource() {
        return triggerClickSource;
    }

    public void setTriggerClickSource(int triggerClickSource) {
        this.triggerClickSource = triggerClickSource;
    }
}
