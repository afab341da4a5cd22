/*
 * Sets the request body limit to 1K and sends chunked POSTs on either side of it. A body over the
 * limit must be refused with 413, and a small one must pass through to routing.
 */
package io.quarkus.runner;

import static io.quarkus.runner.TestApplication.request;
import static io.quarkus.runner.TestApplication.send;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.net.http.HttpRequest;

import org.junit.jupiter.api.Test;

class RequestBodyTest
{
  // An input stream body has no known length, so it is sent chunked, without Content-Length
  private static HttpRequest.Builder chunkedPost(int size)
  {
    byte[] body = "a".repeat(size).getBytes();
    return request("/nope.txt").POST(HttpRequest.BodyPublishers.ofInputStream(() -> new ByteArrayInputStream(body)));
  }

  @Test
  void refusesAChunkedBodyOverTheLimit() throws Exception
  {
    ApplicationImpl application = TestApplication.start("quarkus.http.limits.max-body-size", "1K");
    try {
      // 4096 bytes exceeds the 1024-byte limit, so the response is 413.
      assertEquals(413, send(chunkedPost(4096)).statusCode());
      // 5 bytes is within the limit, so the request reaches routing and gets 404 for the missing
      // file.
      assertEquals(404, send(chunkedPost(5)).statusCode());
    } finally {
      application.stop();
    }
  }
}
