/*
 * Holds an HTTP status code, header list, content length and body stream in final fields; the
 * constructor stores each argument as given.
 */
package ads.container;

import java.io.InputStream;
import java.util.List;

public final class HttpResponse {
    public final int statusCode;
    public final List headers;
    public final int contentLength;
    public final InputStream body;
    
    public HttpResponse(int statusCode, List headers, int contentLength, InputStream body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.body = body;
    }
}
