/*
 * Reads pack descriptions with jsoup. Two methods parse a pack's local mappa.xml under external
 * storage into Item objects, each holding an image path, point coordinates, point size, a URL and
 * its Risposta answers. A third fetches an index from SERVER and turns it into category and pack
 * entries. Local image paths pass through isInsidePack first, so an item pointing outside its pack
 * folder is skipped. IOExceptions are printed, and whatever was collected up to that point is
 * returned.
 */
package it.qualador.senosederespalla.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.LinkedList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class XmlNewParser {
	public static final String SERVER = "http://www.packs-server.example/it.brivania.sss/";

	/**
	 * A missing or unreadable mappa.xml yields an empty list. Integer.parseInt is not guarded, so
	 * an item with an empty or non-numeric coordinate throws NumberFormatException out of the
	 * method.
	 */
	public static LinkedList<Item> getListaItems(String pack) {
		LinkedList<Item> listaItems = new LinkedList<Item>();
		try {
			final Document document = Jsoup.parse(new File(
					Environment.getExternalStorageDirectory().getAbsolutePath()
							+ "/.sss/" + "/" + pack + "/mappa.xml"), "UTF-8");
			// select matches item elements at any depth in the document.
			final Elements punti = document.select("item");
			for (final Element item : punti) {

				// select returns every matching descendant, and text() joins them with spaces; two
				// path tags "a.png" and "b.png" give "a.png b.png".
				final Elements path = item.select("path");
				final Elements coordX = item.select("coordX");
				final Elements coordY = item.select("coordY");
				final Elements dimensionePunto = item
						.select("dimensioniPunto");
				final Elements url_item = item.select("url");

				final String percorsoImmagine = Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/.sss/" + pack + "/" + path.text();
				// A path such as "../other/x.png" resolves outside the pack folder, so the item is
				// left out of the list.
				if (!isInsidePack(pack, percorsoImmagine)) {
					continue;
				}
				final int coordXD = Integer.parseInt(coordX.text());
				final int coordYD = Integer.parseInt(coordY.text());
				final int dimensionePuntoD = Integer.parseInt(dimensionePunto
						.text());
				final String urlD = url_item.text();

				final Elements risposte = item.select("risposta");
				LinkedList<Risposta> listaRisposte = new LinkedList<Risposta>();

				for (final Element risposta : risposte) {
					final String rispostaText = risposta.text();
					// A missing attribute reads as an empty string and counts as false; "TRUE"
					// counts as correct.
					final boolean isCorretta = risposta.attr("corretta")
							.equalsIgnoreCase("true");
					listaRisposte.add(new Risposta(rispostaText, isCorretta));
				}

				final Item newItem = new Item(percorsoImmagine, coordXD,
						coordYD, dimensionePuntoD, urlD, listaRisposte);

				listaItems.add(newItem);

			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return listaItems;
	}

	/**
	 * Parses exactly as getListaItems does, and also logs each answer's text and flag at error
	 * level.
	 */
	public static LinkedList<Item> getListaOnline(String pack) {
		LinkedList<Item> listaItems = new LinkedList<Item>();
		try {
			final Document document = Jsoup.parse(new File(
					Environment.getExternalStorageDirectory().getAbsolutePath()
							+ "/.sss/" + "/" + pack + "/mappa.xml"), "UTF-8");
			final Elements punti = document.select("item");
			for (final Element item : punti) {

				final Elements path = item.select("path");
				final Elements coordX = item.select("coordX");
				final Elements coordY = item.select("coordY");
				final Elements dimensionePunto = item
						.select("dimensioniPunto");
				final Elements url_item = item.select("url");

				final String percorsoImmagine = Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/.sss/" + pack + "/" + path.text();
				if (!isInsidePack(pack, percorsoImmagine)) {
					continue;
				}
				final int coordXD = Integer.parseInt(coordX.text());
				final int coordYD = Integer.parseInt(coordY.text());
				final int dimensionePuntoD = Integer.parseInt(dimensionePunto
						.text());
				final String urlD = url_item.text();

				final Elements risposte = item.select("risposta");
				final LinkedList<Risposta> listaRisposte = new LinkedList<Risposta>();

				for (final Element risposta : risposte) {
					final String rispostaText = risposta.text();
					final boolean isCorretta = risposta.attr("corretta")
							.equalsIgnoreCase("true");
					listaRisposte.add(new Risposta(rispostaText, isCorretta));
					Log.e("rispostaText", rispostaText);
					Log.e("isCorretta", isCorretta + "");
				}

				final Item newItem = new Item(percorsoImmagine, coordXD,
						coordYD, dimensionePuntoD, urlD, listaRisposte);

				listaItems.add(newItem);

			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return listaItems;
	}

	/**
	 * Canonical paths resolve ".." segments and symlinks before comparing. Appending the separator
	 * keeps a sibling folder such as "pack2" from matching base "pack". Any IOException counts as
	 * outside.
	 */
	static boolean isInsidePack(String pack, String percorso) {
		try {
			final String base = new File(Environment
					.getExternalStorageDirectory().getAbsolutePath()
					+ "/.sss/" + pack).getCanonicalPath();
			final String target = new File(percorso).getCanonicalPath();
			return target.equals(base)
					|| target.startsWith(base + File.separator);
		} catch (final IOException e) {
			return false;
		}
	}

	/**
	 * Both lists passed in are filled in place, and listaCategorie itself is returned. Packs are
	 * reachable only through the caller's own listapacks reference.
	 */
	public static LinkedList<Pack> getListaItemsOnline(
			LinkedList<Pack> listaCategorie, LinkedList<Pack> listapacks) {
		Pack newPack;

		try {
			final URL urlMappa = new URL(SERVER + "mappa.xml");
			// The timeout is in milliseconds, so this allows 100 seconds.
			final Document document = Jsoup.parse(urlMappa, 100000);
			final Elements categoria = document.select("categoria");

			for (final Element pack : categoria) {
				final String categoryName = pack.attr("name");
				// The icon attribute is a path relative to SERVER.
				final String icon = SERVER + pack.attr("icon");

				String name;
				newPack = new Pack(categoryName, new URL(icon));
				newPack.setCategoria(categoryName);

				listaCategorie.add(newPack);

				final Elements path = pack.select("path");

				// each pack of the category reuses the category icon
				for (final Element packSingle : path) {

					name = packSingle.attr("name");
					// Each path element's text is a path relative to SERVER that gives the pack's
					// download URL.
					final String url = SERVER + packSingle.text();

					newPack = new Pack(name, new URL(icon));
					newPack.setURL(url);
					newPack.setCategoria(categoryName);

					listapacks.add(newPack);
				}

			}
		} catch (final IOException e) {
			// If an error occurs partway through, both lists keep the entries added before it.
			e.printStackTrace();
		}
		return listaCategorie;
	}
}
