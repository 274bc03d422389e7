/*
 * Supplies the two actions out of LoginSignUpFragment. Each is an ActionOnlyNavDirections carrying
 * one R.id action and no arguments.
 */
package com.tallevia.arac.kiralama.ui.main.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevia.arac.kiralama.R;

public class LoginSignUpFragmentDirections {
  /**
   * Private, so the class is never instantiated.
   */
  private LoginSignUpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginSignUpFragmentToAccountActivisonFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginSignUpFragment_to_accountActivisonFragment);
  }

  @NonNull
  public static NavDirections actionLoginSignUpFragmentToNavigationAccount() {
    return new ActionOnlyNavDirections(R.id.action_loginSignUpFragment_to_navigation_account);
  }
}
