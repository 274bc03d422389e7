/*
 * Builds the navigation step from the rent-car fragment to the payment fragment, carrying the
 * chosen CarX. The static factory makes an ActionRentCarFragmentToPaymentFragment. Navigation
 * reads its action id and the Bundle from getArguments, and the payment side reads that Bundle
 * back with PaymentFragmentArgs.fromBundle.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tallevia.arac.kiralama.R;
import com.tallevia.arac.kiralama.model.CarX;

import java.io.Serializable;
import java.util.HashMap;

public class RentCarFragmentDirections {
  /**
   * Private and never called, so the class only holds the static factory.
   */
  private RentCarFragmentDirections() {
  }

  /**
   * This is the only way to build this action. The car is required and may not be null.
   */
  @NonNull
  public static ActionRentCarFragmentToPaymentFragment actionRentCarFragmentToPaymentFragment(
      @NonNull CarX car) {
    return new ActionRentCarFragmentToPaymentFragment(car);
  }

  /**
   * A NavDirections pairs an action id with an arguments Bundle; passing it to
   * NavController.navigate follows that action.
   */
  public static class ActionRentCarFragmentToPaymentFragment implements NavDirections {
    /**
     * Holds the value under the key "car", which is the key PaymentFragmentArgs.fromBundle reads
     * back.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRentCarFragmentToPaymentFragment(@NonNull CarX car) {
      // The car is checked here and in setCar, so the map never holds null.
      if (car == null) {
        throw new IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("car", car);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRentCarFragmentToPaymentFragment setCar(@NonNull CarX car) {
      if (car == null) {
        throw new IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("car", car);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so editing it changes nothing held here.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("car")) {
        CarX car = (CarX) arguments.get("car");
        // Same writing order as PaymentFragmentArgs.toBundle: Parcelable first, then Serializable,
        // otherwise an exception.
        if (Parcelable.class.isAssignableFrom(CarX.class) || car == null) {
          __outBundle.putParcelable("car", (Parcelable) Parcelable.class.cast(car));
        } else if (Serializable.class.isAssignableFrom(CarX.class)) {
          __outBundle.putSerializable("car", (Serializable) Serializable.class.cast(car));
        } else {
          throw new UnsupportedOperationException(CarX.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CarX getCar() {
      return (CarX) arguments.get("car");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRentCarFragmentToPaymentFragment that = (ActionRentCarFragmentToPaymentFragment) object;
      if (arguments.containsKey("car") != that.arguments.containsKey("car")) {
        return false;
      }
      if (getCar() != null ? !getCar().equals(that.getCar()) : that.getCar() != null) {
        return false;
      }
      // getActionId is constant, so two instances can differ only by their car.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCar() != null ? getCar().hashCode() : 0);
      // Example: a car whose hashCode is h gives 31 * (31 + h) + the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRentCarFragmentToPaymentFragment(actionId=" + getActionId() + "){"
          + "car=" + getCar()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_rentCarFragment_to_paymentFragment;
    }
  }
}
