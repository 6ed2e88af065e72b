/*
 * Stand-in for ActiveAndroid, which no registry here serves: the base class of the app's models.
 */
package com.activeandroid;

/**
 * Empty here, where ActiveAndroid's Model has save, delete and getId.
 */
public abstract class Model {
}
