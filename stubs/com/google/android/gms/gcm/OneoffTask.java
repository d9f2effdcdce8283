// Stand-in for Google Cloud Messaging's network manager (com.google.android.gms.gcm.OneoffTask), not
// served: a task meant to run once; the tree only names the type.
package com.google.android.gms.gcm;

public class OneoffTask {
}
