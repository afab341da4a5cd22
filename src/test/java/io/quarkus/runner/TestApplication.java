package io.quarkus.runner;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Starts ApplicationImpl as the program does, on a free port and with the given settings as
 * system properties; each test class runs in its own JVM, so the configuration is read afresh.
 */
final class TestApplication
{
  /**
   * Static, so request and send target the application started last.
   */
  static int port;

  static ApplicationImpl start(String... settings) throws IOException
  {
    // Port 0 yields a free port, closed again so the application can bind it. Another process
    // could take it in between.
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    System.setProperty("quarkus.http.port", String.valueOf(port));
    // Settings are name and value pairs, and an odd count throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < settings.length; i += 2) {
      System.setProperty(settings[i], settings[i + 1]);
    }
    ApplicationImpl application = new ApplicationImpl();
    application.start(new String[0]);
    return application;
  }

  static HttpRequest.Builder request(String path)
  {
    return HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
  }

  static HttpResponse<String> send(HttpRequest.Builder request) throws IOException, InterruptedException
  {
    // A new client per request, so no connection is reused between requests.
    return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
  }
}
