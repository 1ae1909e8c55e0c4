package com.draronix.xkksyxj.marketUtil;

/**
 * Posted once the ad config was asked again after a store comment.
 */
public class MarketCommentAdConfigEvent {
}
