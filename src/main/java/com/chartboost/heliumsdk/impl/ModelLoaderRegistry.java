/*
 * Keeps loader factories registered by model class and data class, stores and builds them through
 * a MultiModelLoaderFactory, and memoizes each model class's built loader list in a LoaderCache.
 * Every mutating call (append, prepend, replace, remove) is synchronized and empties the cache, so
 * the next lookup rebuilds from the current registrations; replace and remove also tear down the
 * factories they displace. getLoaders resolves the model's runtime class, fetches or builds the
 * cached list, then keeps only loaders whose handles accepts the concrete model, throwing when
 * nothing is left. The nested classes also hold standalone routines that check a fixed pattern
 * string, print signer details of an APK at a fixed path, list key store aliases and read small
 * text files; these routines read no field of the registry.
 */
package com.chartboost.heliumsdk.impl;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ModelLoaderRegistry {
	/**
	 * Built loader lists keyed by model class; every mutating method empties it, so a list built
	 * from an older set of registrations is never served.
	 */
	private final LoaderCache cache = new LoaderCache();
	/**
	 * Holds the registrations; each access from this class happens inside a synchronized method,
	 * so the factory and the cache change together under one lock.
	 */
	private final MultiModelLoaderFactory factory;
	public String tag;
	public long timestamp;
	public static float sampleRate;
	public static int scaleFactor;
	private static int[] lookupTable;

	/**
	 * The pool is handed straight to a new MultiModelLoaderFactory; the registry keeps no
	 * reference to it.
	 */
	public ModelLoaderRegistry(ObjectPool<List<Throwable>> pool) {
		this(new MultiModelLoaderFactory(pool));
	}

	private ModelLoaderRegistry(MultiModelLoaderFactory multiModelLoaderFactory) {
		super();
		factory = multiModelLoaderFactory;
	}

	public synchronized <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> loaderFactory) {
		// Cached lists were built from the earlier registrations and would not include the new
		// factory, so the cache is emptied right after.
		factory.append(modelClass, dataClass, loaderFactory);
		cache.clear();
	}

	private static <A> Class<A> getClassOf(A model) {
		// The cast holds because getClass on an A returns A or a subclass; lookups therefore key
		// on the runtime class, so a subclass model uses its own cache entry. A null model throws
		// here.
		return (Class<A>) model.getClass();
	}

	public <A> List<ModelLoader<A, ?>> getLoaders(A model) {
		List loaders = getCachedLoaders(ModelLoaderRegistry.getClassOf(model));
		// Empty means no registered factory produced a loader for this class at all; the exception
		// carries only the model.
		if (loaders.isEmpty()) {
			throw new LoaderExceptions.NoLoaderAvailableException(model);
		}
		int size = loaders.size();
		// Keep only the loaders that handle this model; the list is allocated on the first match
		List filteredLoaders = Collections.emptyList();
		boolean isEmpty = true;
		for (int i = 0; i < size; i++) {
			ModelLoader loader = (ModelLoader) loaders.get(i);
			if (loader.handles(model)) {
				if (isEmpty) {
					// The loaders from index i onward are the most that can still match; with 5
					// loaders and a first match at i = 2, capacity is 3.
					filteredLoaders = new ArrayList<>(size - i);
					isEmpty = false;
				}
				filteredLoaders.add(loader);
			}
		}
		if (filteredLoaders.isEmpty()) {
			// Here loaders existed for the class but none accepted this instance, so the
			// unfiltered list is passed along with the model.
			throw new LoaderExceptions.NoLoaderAvailableException(model, loaders);
		}
		// A fresh ArrayList per call, separate from the cached unmodifiable list, so callers
		// cannot alter the cache through it.
		return filteredLoaders;
	}

	/**
	 * Scans the fixed string "abcdefg" as a date-time style pattern: runs of one letter are
	 * counted, 'p' introduces a pad, quoted text is skipped and a few characters are reserved.
	 * With this string the first run is the lone 'a', which matches none of x, W, w or Y, so the
	 * first iteration throws "Unknown pattern letter".
	 */
	public static void validatePattern() {
		HashMap fields = new HashMap<>();
		for (int pos = 0; pos < 7; pos++) {
			char letter = "abcdefg".charAt(pos);
			if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
				int end;
				// The empty body only advances end to one past the run of identical letters; "xxx"
				// starting at 0 gives end 3 and count 3.
				for (end = pos + 1; end < 7 && "abcdefg".charAt(end) == letter; end++) {
				}
				int count = end - pos;
				// For a pad, the letter after the p run and that letter's own run length are what
				// get checked; "ppww" reads p twice, then a w run of 2, so count ends as 2 and w
				// passes.
				if (letter == 'p') {
					int padCount;
					if (end < 7) {
						letter = "abcdefg".charAt(end);
						if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
							int padEnd;
							for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == letter; padEnd++) {
							}
							padCount = padEnd - end;
							end = padEnd;
						} else {
							padCount = count;
							count = 0;
						}
					} else {
						padCount = count;
						count = 0;
					}
					// A p run is at least one letter long, so count is zero only when one of the
					// two fallbacks above ran, meaning nothing or a non-letter followed the pads.
					if (count == 0) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pad letter 'p' must be followed by valid pad pattern: ",
								"abcdefg"));
					}
					count = padCount;
				}
				// The map is never filled, so this lookup always yields null.
				TemporalField field = (TemporalField) fields.get(letter);
				// Limits per letter: x up to 5, W at most 1, w at most 2, Y any length; any other
				// letter is rejected.
				if (letter == 'x') {
					if (count > 5) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", letter));
					}
					if (count != 1) {
						int remainder = count % 2;
					}
				} else if (letter == 'W') {
					if (count > 1) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", letter));
					}
				} else if (letter == 'w') {
					if (count > 2) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", letter));
					}
				} else if (letter != 'Y') {
					throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Unknown pattern letter: ", letter));
				}
				// Setting pos to end - 1 lets the loop increment land on the first character after
				// the run, including after a pad's trailing run.
				pos = end - 1;
			} else {
				if (letter == '\'') {
					pos++;
					int end;
					// A doubled quote inside a literal is an escaped quote, so end jumps over the
					// pair; the loop stops only on a single quote not followed by another.
					for (end = pos; end < 7; end++) {
						if ("abcdefg".charAt(end) == '\'') {
							int next = end + 1;
							if (next >= 7 || "abcdefg".charAt(next) != '\'') {
								break;
							}
							end = next;
						}
					}
					// Reaching the end of the string means the literal was never closed.
					if (end >= 7) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pattern ends with an incomplete string literal: ",
								"abcdefg"));
					}
					"abcdefg".substring(pos, end);
					// pos sits on the closing quote and the loop increment steps past it.
					pos = end;
					continue;
				}
				// Any other non-letter character falls through and is accepted as plain literal
				// text.
				if (letter == '{' || letter == '}' || letter == '#') {
					throw new IllegalArgumentException(SdkUtilityHelpers.concatCharBetween("Pattern includes reserved character: '",
							letter, "'"));
				}
			}
		}
	}

	/**
	 * Synchronized so the miss check, build and put happen as one step; two threads cannot both
	 * build for the same class and have the second put throw.
	 */
	private synchronized <A> List<ModelLoader<A, ?>> getCachedLoaders(Class<A> modelClass) {
		List loaders = cache.get(modelClass);
		if (loaders == null) {
			// Wrapping keeps the shared cached list from being modified by anyone holding it.
			loaders = Collections.unmodifiableList(factory.build(modelClass));
			cache.put(modelClass, loaders);
		}
		return loaders;
	}

	private <Model, Data> void teardownAll(List<ModelLoaderFactory<? extends Model, ? extends Data>> factories) {
		Iterator<ModelLoaderFactory<? extends Model, ? extends Data>> iterator = factories.iterator();
		while (iterator.hasNext()) {
			// Tears down each factory that replace or remove took out of the registry.
			iterator.next().teardown();
		}
	}

	public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
		return factory.getDataClasses(modelClass);
	}

	public synchronized <Model, Data> void prepend(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> loaderFactory) {
		factory.prepend(modelClass, dataClass, loaderFactory);
		cache.clear();
	}

	/**
	 * The swap, teardown and cache clear all run under the lock that getCachedLoaders takes, so no
	 * lookup can cache a list in between.
	 */
	public synchronized <Model, Data> void replace(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> loaderFactory) {
		teardownAll(factory.replace(modelClass, dataClass, loaderFactory));
		cache.clear();
	}

	public synchronized <Model, Data> void remove(Class<Model> modelClass, Class<Data> dataClass) {
		teardownAll(factory.remove(modelClass, dataClass));
		cache.clear();
	}

	/**
	 * Bypasses the cache entirely; each call asks the factory to build a loader for the exact
	 * model and data pair.
	 */
	public synchronized <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
		return factory.build(modelClass, dataClass);
	}

	/** The loader of uri streams, made of every uri stream factory registered. */
	public ModelLoader<android.net.Uri, java.io.InputStream> getStreamFetcher() {
		// Goes through build, so the cached lists play no part here.
		return build(android.net.Uri.class, java.io.InputStream.class);
	}

	/**
	 * Not synchronized itself; within this class get and put are only called from getCachedLoaders
	 * and clear only from the synchronized mutators.
	 */
	public static class LoaderCache {
		private final Map<Class<?>, CacheEntry<?>> entries;
		public static byte flags = 0;
		public float weight;
		private static char separator;

		{
			// Runs before the constructor body, so entries exists once construction finishes.
			entries = new HashMap<>();
		}

		public LoaderCache() {
			super();
		}

		public <Model> List<ModelLoader<Model, ?>> get(Class<Model> modelClass) {
			CacheEntry entry = entries.get(modelClass);
			// Null signals a miss; an empty list built for a class is cached and returned as
			// empty, so getLoaders throws without rebuilding.
			return entry == null ? null : entry.loaders;
		}

		/**
		 * Lock, condition and queue are all local, so no other thread can share them; the queue
		 * starts empty, the first peek returns null and the loop exits at once before unlocking.
		 */
		public final void awaitSignal() {
			ReentrantLock lock = new ReentrantLock();
			Condition lockCondition = lock.newCondition();
			PriorityQueue<Object> queue = new PriorityQueue<Object>();

			try {
				// If interrupted while acquiring, the stack trace is printed and the method
				// returns.
				lock.lockInterruptibly();
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}

			// Leader/follower wait: only one thread waits with a timeout, the rest wait to be signalled
			Thread leader = null;
			try {
				while (true) {
					if (queue.peek() == null) {
						break;
					}
					if (leader != null) {
						lockCondition.await();
						continue;
					}
					// Without a leader, the current thread becomes leader for one timed wait; the
					// finally clears the slot only if no other thread claimed it meanwhile.
					Thread current = Thread.currentThread();
					leader = current;
					try {
						lockCondition.awaitNanos(1L);
					} finally {
						if (leader == current) {
							leader = null;
						}
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			} finally {
				// With no leader and items still queued, one waiting thread is woken to take over
				// before the lock is released.
				if (leader == null && queue.peek() != null) {
					lockCondition.signal();
				}
				lock.unlock();
			}
		}

		/**
		 * Verifies the APK at a fixed path with apksig; signer details are printed only when it
		 * verifies and the random flag comes back true, and the digest lines print only their
		 * labels.
		 */
		public final void printSigners() {
			boolean verbose = SdkUtilityHelpers.randomBoolean();

			File apkFile = new File("/temp/apk");
			try {
				com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
				boolean verified = result.isVerified();
				if (verified) {
					List<X509Certificate> signers = new ArrayList<X509Certificate>(result.getSignerCertificates());
					if (verbose) {
						System.out.println("using");
						System.out.println(" using v1 scheme (JAR signing): ");
						System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
						System.out.println("Number of signers: " + signers.size());
						Iterator<X509Certificate> iterator = signers.iterator();
						int signerNumber = 0;

						while (iterator.hasNext()) {
							int keySize;
							X509Certificate certificate = iterator.next();
							signerNumber++;
							System.out.println("Signer #" + signerNumber + " certificate DN: " + certificate.getSubjectDN());
							certificate.getEncoded();
							System.out.println("Signer #" + signerNumber + " certificate SHA-256 digest: ");
							System.out.println("Signer #" + signerNumber + " certificate SHA-1 digest: ");
							System.out.println("Signer #" + signerNumber + " certificate MD5 digest: ");

							PublicKey publicKey = certificate.getPublicKey();
							System.out.println("Signer #" + signerNumber + " key algorithm: " + publicKey.getAlgorithm());
							// Key size is the bit length of the RSA modulus, EC group order or DSA
							// prime p; a 2048-bit RSA modulus gives 2048, a P-256 key gives 256,
							// and other key types print "n/a".
							if (publicKey instanceof RSAKey) {
								keySize = ((RSAKey) publicKey).getModulus().bitLength();
							} else if (publicKey instanceof ECKey) {
								keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
							} else if (publicKey instanceof DSAKey) {
								DSAParams params = ((DSAKey) publicKey).getParams();

								if (params != null) {
									keySize = params.getP().bitLength();
								} else {
									keySize = -1;
								}
							} else {
								keySize = -1;
							}

							System.out.println(new StringBuilder().append("Signer #").append(signerNumber).
									append(" key size (bits): ").
									append(keySize != -1 ? String.valueOf(keySize) : "n/a").toString());
							publicKey.getEncoded();

							System.out.println("Signer #" + signerNumber + " public key SHA-256 digest: ");
							System.out.println("Signer #" + signerNumber + " public key SHA-1 digest: ");
							System.out.println("Signer #" + signerNumber + " public key MD5 digest: ");
						}
					}
				} else {
					System.err.println("DOES NOT VERIFY");
				}

				// When the result does not verify, the method returns after the message is
				// printed to stderr.
				if (!verified) {
					return;
				}
			} catch (Exception e) {
				// Exceptions raised while building the verifier, verifying or reading certificates
				// end here.
				e.getMessage().endsWith(".");
			}
		}

		/**
		 * Same steps and fixed string as the static validatePattern, so it throws on 'a' in the
		 * same way.
		 */
		public final void validatePattern() {
			HashMap fields = new HashMap<>();
			for (int pos = 0; pos < 7; pos++) {
				char letter = "abcdefg".charAt(pos);
				if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
					int end;
					for (end = pos + 1; end < 7 && "abcdefg".charAt(end) == letter; end++) {
					}
					int count = end - pos;
					if (letter == 'p') {
						int padCount;
						if (end < 7) {
							letter = "abcdefg".charAt(end);
							if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
								int padEnd;
								for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == letter; padEnd++) {
								}
								padCount = padEnd - end;
								end = padEnd;
							} else {
								padCount = count;
								count = 0;
							}
						} else {
							padCount = count;
							count = 0;
						}
						if (count == 0) {
							throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pad letter 'p' must be followed by valid pad pattern: ",
									"abcdefg"));
						}
						count = padCount;
					}
					TemporalField field = (TemporalField) fields.get(letter);
					if (letter == 'x') {
						if (count > 5) {
							throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", letter));
						}
						if (count != 1) {
							int remainder = count % 2;
						}
					} else if (letter == 'W') {
						if (count > 1) {
							throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", letter));
						}
					} else if (letter == 'w') {
						if (count > 2) {
							throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", letter));
						}
					} else if (letter != 'Y') {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Unknown pattern letter: ", letter));
					}
					pos = end - 1;
				} else {
					if (letter == '\'') {
						pos++;
						int end;
						for (end = pos; end < 7; end++) {
							if ("abcdefg".charAt(end) == '\'') {
								int next = end + 1;
								if (next >= 7 || "abcdefg".charAt(next) != '\'') {
									break;
								}
								end = next;
							}
						}
						if (end >= 7) {
							throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pattern ends with an incomplete string literal: ",
									"abcdefg"));
						}
						"abcdefg".substring(pos, end);
						pos = end;
						continue;
					}
					if (letter == '{' || letter == '}' || letter == '#') {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatCharBetween("Pattern includes reserved character: '",
								letter, "'"));
					}
				}
			}
		}

		public final void listKeyStoreAliases() throws KeyStoreException, NoSuchProviderException {
			String defaultType = KeyStore.getDefaultType();
			String provider = null;

			// provider is null, so the single-argument getInstance for the platform default type
			// is always the one chosen.
			KeyStore keyStore =
					(provider != null ?
						KeyStore.getInstance(defaultType, provider)
							:
							KeyStore.getInstance(defaultType));

			Charset charset = Charset.defaultCharset();
			// Holds one charset or none; only its length is used, passed to the printing helper
			// below.
			Charset[] charsets = charset != null ? new Charset[]{charset} : new Charset[0];

			Enumeration aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList<>(), keyStore);
			if (aliases != null) {
				while (aliases.hasMoreElements()) {
					String alias = (String) aliases.nextElement();
					if (keyStore.isKeyEntry(alias)) {
						if (!keyStore.isKeyEntry(alias)) {
							SdkUtilityHelpers.printlnBuilderWithInt(
									SdkUtilityHelpers.newBuilderFourStrings(" entry \"", null, "\" does not contain a ", alias), charsets.length, System.out);
						}
						Certificate[] certificateChain = keyStore.getCertificateChain(alias);
						// For each key entry, prints a line built from fixed text along with the
						// length of that alias's certificate chain.
						SdkUtilityHelpers.printlnBuilderWithInt(
								SdkUtilityHelpers.newBuilderThreeStrings(" entry \"", null, "\" does not contain a "), certificateChain.length, System.out);
					}
				}
			}
		}

		public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
			// Putting a class that already has an entry throws with a message from ByteDecoder's
			// output followed by the class; getCachedLoaders puts only after a miss under its
			// lock, so the registry's own calls do not trip this.
			if (entries.put(modelClass, new CacheEntry<>(loaders)) != null) {
				throw new IllegalStateException(ByteDecoder.decode(new byte[]{87, 59, 75, 35, 74, 16, 123, -16, -77, -66, -17,
						30, 51, 29, 95, -92, 75, -78, 116, 116, -50, -85,
						121, -36, -109, 101, 23, 11, -20, 42, -115, -50, -12, -28}, 211) + modelClass);
			}
		}

		public void clear() {
			// Drops every entry at once; nothing is rebuilt until the next lookup misses.
			entries.clear();
		}

		/**
		 * Wraps one loader list; get reads only loaders from it.
		 */
		public static class CacheEntry<Model> {
			private static int counter = 0;
			public final List<ModelLoader<Model, ?>> loaders;
			private boolean dirty;
			private byte mode;
			public int[] indices;

			public CacheEntry(List<ModelLoader<Model, ?>> loaders) {
				super();
				this.loaders = loaders;
			}

			/**
			 * Opens the ARP table under /proc; the loop keeps reading only while a split yields
			 * fewer than zero parts, which never happens, so one line is read per call.
			 */
			public static void readArpTable() {
				BufferedReader reader = null;
				try {
					reader = new BufferedReader(new FileReader("/proc/net/arp"));
					String line;
					do {
						line = reader.readLine();
					} while (line != null && line.split(" +").length < 0);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Closes the reader only if it was opened; a close failure is printed and not
					// rethrown.
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}

			/**
			 * Reads only the first line of a file named "temp" relative to the working directory
			 * and closes it before parsing; a missing file or empty first line returns early.
			 */
			private static void readConfig() {
				String message = null;
				BufferedReader reader;
				try {
					reader = new BufferedReader(new FileReader("temp"));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					reader = null;
				}
				ArrayList<String> providerNames = new ArrayList<String>();

				String line;
				try {
					line = reader != null ? reader.readLine() : null;
				} catch (IOException e) {
					e.printStackTrace();
					line = null;
				}
				try {
					if (reader != null) {
						reader.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (line == null) {
					return;
				}

				// Strip the '#' comment and surrounding whitespace
				int commentIndex = line.indexOf(35);
				String name = (commentIndex >= 0 ? line.substring(0, commentIndex) : line).trim();
				int length = name.length();
				if (length != 0) {
					// 32 and 9 are space and tab; after trimming, any left means two tokens on one
					// line.
					if (name.indexOf(32) >= 0 || name.indexOf(9) >= 0) {
						message = "Illegal configuration-file syntax";
					}
					int codePoint = name.codePointAt(0);
					if (!Character.isJavaIdentifierStart(codePoint)) {
						message = "Illegal provider-class name: ";
					}
					int partCodePoint;
					// Stepping by charCount checks a supplementary character as one code point
					// instead of as two surrogate halves.
					for (int offset = Character.charCount(codePoint); offset < length; offset += Character.charCount(partCodePoint)) {
						partCodePoint = name.codePointAt(offset);
						// 46 is '.', allowed between identifier parts; the last failed check sets
						// message, and null is printed for a valid name such as "a.b.C".
						if (!Character.isJavaIdentifierPart(partCodePoint) && partCodePoint != 46) {
							message = "Illegal provider-class name: ";
						}
					}
					providerNames.add(name);
					System.out.println(message);
				}
			}

			/**
			 * Same logic as LoaderCache.printSigners, including the return when the result does not
			 * verify.
			 */
			public final void printSigners() {
				boolean verbose = SdkUtilityHelpers.randomBoolean();

				File apkFile = new File("/temp/apk");
				try {
					com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
					boolean verified = result.isVerified();
					if (verified) {
						List<X509Certificate> signers = new ArrayList<X509Certificate>(result.getSignerCertificates());
						if (verbose) {
							System.out.println("using");
							System.out.println(" using v1 scheme (JAR signing): ");
							System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
							System.out.println("Number of signers: " + signers.size());
							Iterator<X509Certificate> iterator = signers.iterator();
							int signerNumber = 0;

							while (iterator.hasNext()) {
								int keySize;
								X509Certificate certificate = iterator.next();
								signerNumber++;
								System.out.println("Signer #" + signerNumber + " certificate DN: " + certificate.getSubjectDN());
								certificate.getEncoded();
								System.out.println("Signer #" + signerNumber + " certificate SHA-256 digest: ");
								System.out.println("Signer #" + signerNumber + " certificate SHA-1 digest: ");
								System.out.println("Signer #" + signerNumber + " certificate MD5 digest: ");

								PublicKey publicKey = certificate.getPublicKey();
								System.out.println("Signer #" + signerNumber + " key algorithm: " + publicKey.getAlgorithm());
								if (publicKey instanceof RSAKey) {
									keySize = ((RSAKey) publicKey).getModulus().bitLength();
								} else if (publicKey instanceof ECKey) {
									keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
								} else if (publicKey instanceof DSAKey) {
									// As in LoaderCache.printSigners, a DSA key without parameters
									// reports no size.
									DSAParams params = ((DSAKey) publicKey).getParams();

									if (params != null) {
										keySize = params.getP().bitLength();
									} else {
										keySize = -1;
									}
								} else {
									keySize = -1;
								}

								System.out.println(new StringBuilder().append("Signer #").append(signerNumber).
										append(" key size (bits): ").
										append(keySize != -1 ? String.valueOf(keySize) : "n/a").toString());
								publicKey.getEncoded();

								System.out.println("Signer #" + signerNumber + " public key SHA-256 digest: ");
								System.out.println("Signer #" + signerNumber + " public key SHA-1 digest: ");
								System.out.println("Signer #" + signerNumber + " public key MD5 digest: ");
							}
						}
					} else {
						System.err.println("DOES NOT VERIFY");
					}

					if (!verified) {
						return;
					}
				} catch (Exception e) {
					e.getMessage().endsWith(".");
				}
			}

			/**
			 * Turns a JVM type descriptor into a simple name: leading '[' marks become "[]"
			 * suffixes, an "L...;" wrapper is removed, a mapped name is substituted, and the text
			 * after the last dot is kept. With "[com.android.haha" one '[' is stripped, the map
			 * key still contains the '[' so nothing is substituted, and the simple name comes out
			 * as "haha".
			 */
			public final void parseDescriptor() {
				String descriptor = "[com.android.haha";
				HashMap names = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
				StringBuilder arraySuffix = new StringBuilder();
				int start;
				// Strip array dimensions
				while (true) {
					// start is reset to 0 on every pass, so it is always 0 after the loop.
					start = 0;
					if (descriptor.charAt(0) != '[') {
						break;
					}
					descriptor = descriptor.substring(1);
					arraySuffix.append("[]");
				}

				// Unwrap an object type descriptor "L...;"
				if (descriptor.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(descriptor, 1) == ';') {
					descriptor = SdkUtilityHelpers.trimPrefixAndSuffix(descriptor, 1, 1);
				}

				if (names.containsKey(descriptor)) {
					descriptor = (String) names.get(descriptor);
				}

				int lastDot = descriptor.lastIndexOf(46);
				// 46 is '.' and 36 is '$'; the '$' search starts after the last dot so a '$' in
				// the package part is ignored, and from index 0 when there is no dot.
				int dollarIndex = descriptor.indexOf(36, lastDot != -1 ? lastDot + 1 : start);
				String simpleName = descriptor.substring(lastDot + 1);
				if (dollarIndex != -1) {
					simpleName.replace('$', '.');
				}
			}
		}
	}
}
