// Stand-in for the GDT action SDK's response callback (ad conversion tracking, not rebuilt).
package network;

public interface ResponseCallback {
// Stand-in for the GDT action SDK's HTTP callback (obfuscated into the tree as
// network.ResponseCallback), a tracking service not rebuilt: the answer or the failure of a call.
    void onResponse(HttpResponse response);

    void onFailure(Throwable tr);
}
