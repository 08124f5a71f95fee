/*
 * Stand-in for the game's packs server behind XmlNewParser.SERVER: serves the files of
 * stubs/packs-server by the request's path, .xml as text/xml and the rest as
 * application/octet-stream, on this machine. start() points Java's HTTP proxy at it, so
 * requests for SERVER's host, whose name does not resolve, reach it with SERVER unchanged.
 */
package packsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class PacksServer
 {
  public static HttpServer start(String folder) throws Exception
   {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange ->
     {
      File file = new File(folder, exchange.getRequestURI().getPath());
      if(!file.isFile())
       {
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
        return;
       }
      byte[] body = Files.readAllBytes(file.toPath());
      exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".xml") ? "text/xml" : "application/octet-stream");
      exchange.sendResponseHeaders(200, body.length);
      try(OutputStream out = exchange.getResponseBody())
       {
        out.write(body);
       }
     });
    server.start();
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    return server;
   }
 }
