package com.tallevia.arac.kiralama;

/**
 * This class is a trigger to enable data binding in this module. It should not be used.
 */
public class DataBindingTriggerClass {
}
