package com.dralatro.epay.activity;

/** The dashboard of Distributors, Master Distributors and State Heads: the same as the Retailer's. */
public class MainDistributerActivity extends MainActivity {
}
