// Stand-in for the GDT action SDK's response callback (ad conversion tracking, not rebuilt).
package network;

public interface ResponseCallback {
    void onResponse(HttpResponse response);

    void onFailure(Throwable tr);
}
