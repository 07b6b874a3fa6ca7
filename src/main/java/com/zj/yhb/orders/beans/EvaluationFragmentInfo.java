package com.zj.yhb.orders.beans;

/** An order still to be reviewed: the same order record as in the all-orders list. */
public class EvaluationFragmentInfo extends AllFragmentInfo {
}
