package com.draronix.xkksyxj.marketUtil;

/**
 * Asks the screen to show the store-comment offer.
 */
public class MarketCommentEvent {
}
