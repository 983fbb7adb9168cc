// Stand-in for App Inventor's ReplForm, the screen of the companion (the App Inventor REPL), which is
// not rebuilt: a plain screen, so that components can tell when they run in it.
package com.google.appinventor.components.runtime;

public class ReplForm extends Form {
}
