package com.bl.twd.network.bean;

/**
 * Posted on the EventBus when a drawing is to be drawn again ("画同款").
 */
public class AiDrawEvent {
    public final AiDrawInfo2 info;
    public final int type;

    public AiDrawEvent(AiDrawInfo2 info, int type) {
        this.info = info;
        this.type = type;
    }
}
