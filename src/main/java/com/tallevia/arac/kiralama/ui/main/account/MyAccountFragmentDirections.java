/*
 * Supplies the navigation actions that leave the account destination. Each static method wraps one
 * R.id action in an ActionOnlyNavDirections, which carries that id and no arguments. The methods
 * keep no state and can be called in any order, each call returning a new object.
 */
package com.tallevia.arac.kiralama.ui.main.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevia.arac.kiralama.R;

public class MyAccountFragmentDirections {
  /**
   * Private, so the class is used only through its static methods and is never instantiated.
   */
  private MyAccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationAccountToAccountInformationFragment2() {
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_accountInformationFragment2);
  }

  @NonNull
  public static NavDirections actionNavigationAccountToMyReservationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_myReservationsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationAccountToMyPointsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_myPointsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationAccountToLoginSignUpFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_loginSignUpFragment);
  }

  @NonNull
  public static NavDirections actionNavigationAccountToMyCouponsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_myCouponsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationAccountToChangePasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_changePasswordFragment);
  }
}
