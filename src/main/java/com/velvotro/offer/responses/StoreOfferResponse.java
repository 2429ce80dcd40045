package com.velvotro.offer.responses;

/**
 * One page of a store's offers (getStoreOffers), in the same shape as a category's.
 */
public class StoreOfferResponse extends CategoryOfferListResponse {
}
