/*
 * Enables CORS through quarkus.http.cors and checks that a simple GET gets its Origin echoed back
 * and that a preflight OPTIONS request lists the requested method.
 */
package io.quarkus.runner;

import static io.quarkus.runner.TestApplication.request;
import static io.quarkus.runner.TestApplication.send;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class CorsTest
{
  @Test
  void answersOriginAndPreflightWhenEnabled() throws Exception
  {
    ApplicationImpl application = TestApplication.start("quarkus.http.cors", "true");
    try {
      HttpResponse<String> get = send(request("/").header("Origin", "http://example.org"));
      assertEquals(200, get.statusCode());
      // The allowed origin is the request's own Origin value.
      assertEquals("http://example.org", get.headers().firstValue("Access-Control-Allow-Origin").orElse(null));

      HttpResponse<String> preflight = send(request("/")
              .method("OPTIONS", HttpRequest.BodyPublishers.noBody())
              .header("Origin", "http://example.org")
              .header("Access-Control-Request-Method", "POST"));
      assertEquals(200, preflight.statusCode());
      assertEquals("POST", preflight.headers().firstValue("Access-Control-Allow-Methods").orElse(null));
    } finally {
      // Stopping in finally frees the port even when an assertion fails.
      application.stop();
    }
  }
}
