package com.valtavan.app.customer.data.model;

/**
 * The same "bonus_res" entry as Coupon, under the name BonusResponse uses.
 */
public class BonusItem extends Coupon {
}
