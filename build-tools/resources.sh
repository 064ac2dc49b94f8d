#!/usr/bin/env bash
# Maven's generate-sources step: puts each unpacked AAR's classes on the class path (target/classes),
# runs Debian's aapt over the app's and the libraries' resources into R classes and the resource APK,
# and writes the test_config.properties that Robolectric reads outside Gradle.
set -euo pipefail
base=$1; target=$2
aars=$target/aar; classes=$target/classes; gen=$target/generated-sources/r
libres=$target/aar-res; cfg=$target/test-config/com/android/tools
mkdir -p "$classes" "$gen" "$libres" "$cfg"
res_args=(); pkgs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$target/aar-unpacked/$name/
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; fi
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] || continue
    stamp=$classes/.aar-$name-$(basename "$jar").stamp
    if [ ! -f "$stamp" ] || [ "$jar" -nt "$stamp" ]; then
      unzip -qo "$jar" -x 'META-INF/*' -d "$classes"; touch "$stamp"
      # Kotlin finds a library's top-level functions (e.g. core-ktx's) through its .kotlin_module.
      unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
    fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml 2>/dev/null | head -1)
  if [ -d "$dir"res ] && [ -n "$(ls -A "$dir"res)" ]; then
    rm -rf "$libres/$name"; cp -r "$dir"res "$libres/$name"
    for f in "$libres/$name"/values*/*.xml; do
      [ -f "$f" ] || continue
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$f"
      perl -pi -e 's#<attr\b[^>]*name="android:[^"]*"[^>]*>#$& =~ s/\s+format="[^"]*"//r#ge' "$f"
    done
    res_args+=(-S "$libres/$name")
  fi
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  $([ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  ${extra:+--extra-packages "$extra"} -F "$target/resources.ap_"
cat > "$cfg/test_config.properties" <<CFG
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.extreme.track.horsepower
CFG
