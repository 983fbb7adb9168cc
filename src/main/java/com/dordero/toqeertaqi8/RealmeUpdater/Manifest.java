/*
 * Holds the app's custom permission name as a string constant.
 */
package com.dordero.toqeertaqi8.RealmeUpdater;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.example.appmaker.RealmeUpdater.permission.C2D_MESSAGE";
  }
}
