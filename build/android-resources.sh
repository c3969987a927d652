#!/usr/bin/env bash
# Build step run by Maven at generate-sources:
# - unpacks the AAR dependencies (copied to target/aar) and puts their classes into target/classes;
# - makes R.java for the app and every AAR package, and the linked resources (target/resources.ap_), with aapt;
# - tells Robolectric where those are (com/android/tools/test_config.properties on the test class path);
# - makes the stub server's TLS key and the trust store that the app's JVM uses to reach it.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/aar-x" "$out/generated-sources/r"
mkdir -p "$out/aar-x" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"

res=()
packages=()
for aar in "$out"/aar/*.aar; do
  dir=$out/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    # exit code 11: a jar that holds nothing but META-INF (support-v4 only gathers the others)
    unzip -qo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
  fi
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

assets=()
if [ -d "$base/src/main/assets" ]; then
  assets=(-A "$base/src/main/assets")
fi
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$extra" \
  -J "$out/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" -I "$framework" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.rentelor.beautycn.activity
PROPS

# The stub server's certificate names every host of stubs/server/hosts.
if [ ! -f "$out/stub-truststore.jks" ]; then
  san=$(grep -v '^#' "$base/stubs/server/hosts" | tr -s ' ' '\n' | grep -v '^127' | grep . | sed 's/^/dns:/' | paste -sd, -)
  keytool -genkeypair -keystore "$out/stub-keystore.jks" -storepass changeit -keypass changeit -alias stub \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub -ext "san=$san" >/dev/null 2>&1
  keytool -exportcert -keystore "$out/stub-keystore.jks" -storepass changeit -alias stub -file "$out/stub.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -keystore "$out/stub-truststore.jks" -storepass changeit -alias stub -file "$out/stub.cer" >/dev/null 2>&1
fi
