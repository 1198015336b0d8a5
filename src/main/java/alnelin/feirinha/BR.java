/*
 * Assigns each bindable property name a fixed integer id from 0 to 19;
 * DataBinderMapperImpl.InnerBrLookup maps these same numbers back to the names, so both lists must
 * change together.
 */
package alnelin.feirinha;

public class BR {
  /**
   * Id 0 is held by _all, the name InnerBrLookup returns for key 0.
   */
  public static final int _all = 0;

  public static final int backup = 1;

  public static final int checked = 2;

  public static final int data = 3;

  public static final int duplicateFeirinha = 4;

  public static final int editFeirinhaProduct = 5;

  public static final int feirinhaEdit = 6;

  public static final int feirinhaHowMuchWantSpend = 7;

  public static final int feirinhaNewName = 8;

  public static final int feirinhaResume = 9;

  public static final int howMuchWantSpend = 10;

  public static final int maintainHowMuchWantSpend = 11;

  public static final int maintainMarkAsBought = 12;

  public static final int maintainPrice = 13;

  public static final int maintainQuantity = 14;

  public static final int name = 15;

  public static final int price = 16;

  public static final int quantity = 17;

  public static final int store = 18;

  public static final int turnOnAlert = 19;
}
