/*
 * Plain holder of one beneficiary; every field defaults to an empty string rather than null.
 */
package app.core.base.model;

/**
 * A beneficiary of a money transfer or an AEPS settlement.
 */
public class Beneficiary {

    public String name = "";
    public String accountNumber = "";
    public String ifscCode = "";
    public String referenceId = "";
}
