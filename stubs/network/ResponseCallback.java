// Stand-in for the GDT action SDK's HTTP callback (obfuscated into the tree as
// network.ResponseCallback), a tracking service not rebuilt: the answer or the failure of a call.
package network;

public interface ResponseCallback {

    void onResponse(HttpResponse response);

    void onFailure(Throwable tr);
}
