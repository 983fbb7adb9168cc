package com.google.appinventor.components.common;

public final class Pname {
    private static String userid;

    // Constructing an instance stores the id statically for later lookup via leuserid().
    public Pname(String iid) {
      Pname.userid = iid;
    }

    /**
     * Returns the id stored by the latest constructor call, or null if none.
     */
    public static String leuserid(){
      return userid;
    }
  }
