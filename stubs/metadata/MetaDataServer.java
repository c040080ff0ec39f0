// Stand-in for the ads' metadata server, which can't be had here, on localhost:8089. GET ?id=N
// answers the file N.json of its folder (stubs/ads by default), 404 for an id it lacks; any other
// request gets a page linking each ad's map and street view.
// Run: java stubs/metadata/MetaDataServer.java [folder]
package metadata;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class MetaDataServer
{
    public static void main(String[] args) throws IOException
    {
        start(new File(args.length > 0 ? args[0] : "stubs/ads"));
    }

    public static HttpServer start(File folder) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        server.createContext("/", exchange -> answer(exchange, folder));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File folder) throws IOException
    {
        String query = exchange.getRequestURI().getQuery();
        byte[] body = null;

        if (query != null && query.startsWith("id="))
        {
            File ad = new File(folder, query.substring(3) + ".json");
            if (query.matches("id=\\d+") && ad.isFile())
                body = Files.readAllBytes(ad.toPath());
        }
        else
        {
            StringBuilder page = new StringBuilder("<html><body>");
            for (String name : folder.list())
            {
                String link = "<a href=\"/?adID=" + name.replace(".json", "") + "&amp;layout=";
                page.append("<p>").append(name).append(" ").append(link).append("mapview\">map</a> ")
                        .append(link).append("streetview\">street view</a></p>");
            }
            body = page.append("</body></html>").toString().getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        }

        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null)
            exchange.getResponseBody().write(body);
        exchange.close();
    }
}
