package com.draronix.xkksyxj.marketUtil;

/**
 * Asks ad views to go away after a store comment.
 */
public class MarketCommentRemoveAdEvent {
}
