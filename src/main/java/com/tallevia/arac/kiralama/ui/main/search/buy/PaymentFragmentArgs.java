/*
 * Carries the payment screen's one required argument, a CarX under the key "car", between a Bundle
 * and typed code. fromBundle reads and checks a Bundle, toBundle writes one back, and Builder
 * makes an instance or copies one. Every route that stores the car rejects null, and an instance
 * has no setters, so a change means building a new one. equals and hashCode look only at the car,
 * through CarX's own equals and hashCode.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tallevia.arac.kiralama.model.CarX;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Read-only holder for the argument of the payment screen, the chosen car. Build it with
 * fromBundle or Builder.
 */
public class PaymentFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "car" is its only key.
   */
  private final HashMap arguments = new HashMap();

  private PaymentFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PaymentFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later setCar calls on the Builder that built this instance do
    // not reach it.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentFragmentArgs __result = new PaymentFragmentArgs();
    // Set before reading so the Bundle can rebuild CarX with this app's class loader.
    bundle.setClassLoader(PaymentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("car")) {
      CarX car;
      // CarX's declared interfaces decide this at run time. If it has neither, every fromBundle
      // call throws, even when the value is valid.
      if (Parcelable.class.isAssignableFrom(CarX.class) || Serializable.class.isAssignableFrom(CarX.class)) {
        car = (CarX) bundle.get("car");
      } else {
        throw new UnsupportedOperationException(CarX.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present with a null value throws here, and a missing key throws below, so an
      // instance from fromBundle always holds a car.
      if (car == null) {
        throw new IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("car", car);
    } else {
      throw new IllegalArgumentException("Required argument \"car\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CarX getCar() {
    return (CarX) arguments.get("car");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("car")) {
      CarX car = (CarX) arguments.get("car");
      // Parcelable is tried before Serializable, so a CarX that is both is written with
      // putParcelable.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentFragmentArgs that = (PaymentFragmentArgs) object;
    if (arguments.containsKey("car") != that.arguments.containsKey("car")) {
      return false;
    }
    if (getCar() != null ? !getCar().equals(that.getCar()) : that.getCar() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with no car this gives 31 * 1 + 0 = 31. Equal cars give equal hashes, as equals
    // requires.
    result = 31 * result + (getCar() != null ? getCar().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentFragmentArgs{"
        + "car=" + getCar()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CarX car) {
      if (car == null) {
        throw new IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("car", car);
    }

    /**
     * Copies the original's map, so setCar on this Builder leaves the original unchanged.
     */
    public Builder(@NonNull PaymentFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PaymentFragmentArgs build() {
      // The constructor copies the map, so one Builder can build several instances, and later
      // changes do not reach the earlier ones.
      PaymentFragmentArgs result = new PaymentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCar(@NonNull CarX car) {
      if (car == null) {
        throw new IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("car", car);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CarX getCar() {
      return (CarX) arguments.get("car");
    }
  }
}
