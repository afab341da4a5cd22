/*
 * Starts the application with default settings and checks three things. Static files are served,
 * no CORS headers are added, and stop logs no severe errors before closing the port.
 */
package io.quarkus.runner;

import static io.quarkus.runner.TestApplication.request;
import static io.quarkus.runner.TestApplication.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ConnectException;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class ApplicationImplTest
{
  @Test
  void servesStaticFilesWithoutCorsAndStopsCleanly() throws Exception
  {
    ApplicationImpl application = TestApplication.start();

    // An Origin header is sent, but without a quarkus.http.cors setting the response must carry no
    // Access-Control-Allow-Origin.
    HttpResponse<String> index = send(request("/").header("Origin", "http://example.org"));
    assertEquals(200, index.statusCode());
    assertTrue(index.body().contains("The application is running."));
    assertTrue(index.headers().firstValue("Access-Control-Allow-Origin").isEmpty());
    assertEquals(404, send(request("/nope.txt")).statusCode());

    // A copy-on-write list is used because the handler may be called from other threads while the
    // application stops.
    List<String> errors = new CopyOnWriteArrayList<>();
    Logger.getLogger("").addHandler(new Handler()
    {
      public void publish(LogRecord record)
      {
        // Comparing the level's int value captures SEVERE and any higher custom level.
        if (record.getLevel().intValue() >= Level.SEVERE.intValue()) {
          errors.add(record.getMessage());
        }
      }

      public void flush()
      {
      }

      public void close()
      {
      }
    });
    application.stop();
    assertEquals(List.of(), errors);
    // Once stop returns, the port is closed, so a new connection is refused.
    assertThrows(ConnectException.class, () -> send(request("/")));
  }
}
