#!/usr/bin/env bash
# Compiles Android resources with aapt (v1, Debian package "aapt") for a Maven build:
#  - unpacks res/, assets/, AndroidManifest.xml and R.txt of every AAR dependency,
#  - rewrites the aapt2-only syntax of AAR resources into aapt v1 equivalents (aar-res-sanitize.py),
#  - runs `aapt package` over the app's res plus every AAR's res (app first = highest priority, then the AARs in
#    Maven's resolution order), linking against framework-res.apk (API 29) plus framework-stub (the public framework
#    resources of API 30..35, real ids): the app's R.java and the binary resource apk (resources.ap_) Robolectric loads,
#  - writes a lean R.java for each AAR package that has resources (symbols of its R.txt, the app's final ids),
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
#
# usage: android-res.sh AAR_LIST_FILE MANIFEST RES_DIR ASSETS_DIR OUT_DIR APP_PACKAGE
#   AAR_LIST_FILE  output of `dependency:build-classpath -Dmdep.includeTypes=aar`: AAR paths separated by ':'
#   OUT_DIR        gets aars/ (unpacked), r/ (R.java sources), AndroidManifest.xml, resources.ap_,
#                  test-resources/com/android/tools/test_config.properties
# env: AAPT (default aapt), FRAMEWORK_RES (default /usr/share/android-framework-res/framework-res.apk),
#      PYTHON (default python3), EXTRA_PACKAGES (colon-separated packages that get a copy of the app's R)
set -euo pipefail

aar_list=$1 manifest=$2 res_dir=$3 assets_dir=$4 out=$5 app_pkg=$6
AAPT=${AAPT:-aapt}
PYTHON=${PYTHON:-python3}
here=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$out/aars"
res_args=() asset_args=() pkgs=() lib_rtxt=()
[ -d "$res_dir" ] && res_args+=(-S "$res_dir")
[ -d "$assets_dir" ] && asset_args+=(-A "$assets_dir")

mapfile -t aars < <(tr ':' '\n' < "$aar_list")
# (re)unpack all AARs when the list or any AAR changed: the sanitizer works across all of them (macros)
stale=0
[ -f "$out/aars/.stamp" ] && cmp -s "$aar_list" "$out/aars/.list" || stale=1
for aar in "${aars[@]}"; do [ -n "$aar" ] && [ "$aar" -nt "$out/aars/.stamp" ] && stale=1; done
if [ $stale = 1 ]; then
  rm -rf "$out/aars"; mkdir -p "$out/aars"
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    case $aar in */repository/*) rel=${aar#*/repository/}; rel=${rel%/*} ;; *) rel=$(basename "$aar" .aar) ;; esac
    d="$out/aars/${rel//\//_}"; mkdir -p "$d"; echo "$d" >> "$out/aars/.dirs"
    unzip -qq -o "$aar" 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || [ $? -eq 11 ]  # 11: some names absent
  done
  # aapt v1 rejects aapt2-era syntax (<macro>, <id/>, fractions in <dimen>, formats on android: attrs): rewrite it
  "$PYTHON" "$here/aar-res-sanitize.py" "$out"/aars/*/res
  cp "$aar_list" "$out/aars/.list"; touch "$out/aars/.stamp"
fi
while read -r d; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then asset_args+=(-A "$d/assets"); fi
  # an R class is needed for every AAR whose code can reference R: those with a non-empty R.txt
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && pkgs+=("$pkg") && lib_rtxt+=("$pkg=$d/R.txt")
  fi
done < "$out/aars/.dirs"

# public framework resources of API 30..35 that framework-res.apk (API 29) lacks, with their real ids
stub="$out/framework-stub.apk"
if [ ! -f "$stub" ] || [ "$here/framework-stub/res/values/public.xml" -nt "$stub" ]; then
  "$AAPT" package -f -x -M "$here/framework-stub/AndroidManifest.xml" -S "$here/framework-stub/res" -F "$stub"
fi

# manifest: aapt v1 needs a package attribute (AGP-style manifests may lack it: the namespace lived in Gradle)
mkdir -p "$out/r"
if grep -q '[[:space:]]package="' "$manifest"; then cp "$manifest" "$out/AndroidManifest.xml"
else sed "0,/<manifest/s//<manifest package=\"$app_pkg\"/" "$manifest" > "$out/AndroidManifest.xml"; fi

# aapt2 accepts a forward reference "@id/x" to an id that is created later (by "@+id/x") in a layout, aapt v1
# does not: declare every id referenced with "@id/..." in an extra, lowest-priority res dir.
mkdir -p "$out/ids-res/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i = 1; i < ${#res_args[@]}; i += 2)); do
    grep -rhoE '"@id/[A-Za-z0-9_.]+"' --include='*.xml' "${res_args[$i]}" || true
  done | sed -E 's#"@id/(.*)"#    <item type="id" name="\1"/>#' | sort -u
  echo '</resources>'; } > "$out/ids-res/values/ids.xml"
res_args+=(-S "$out/ids-res")

# the stub must come first: aapt v1 reads entry counts of the android package from the first -I
includes=(-I "$stub" -I "$FRAMEWORK_RES")
extra=(); [ -n "${EXTRA_PACKAGES:-}" ] && extra=(--extra-packages "$EXTRA_PACKAGES")

rm -rf "$out/r"; mkdir -p "$out/r"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$out/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" "${includes[@]}" \
  --custom-package "$app_pkg" "${extra[@]}" \
  -J "$out/r" --output-text-symbols "$out" -F "$out/resources.ap_" \
  2> >(grep -vE '^ResourceType W .*(is beyond type entryCount|entry count inconsistent)' >&2)
{ set +x; } 2>/dev/null   # (those warnings: ids looked up in the stub before framework-res; harmless)

# R classes for the AAR packages, as AGP makes them: only the symbols in the AAR's own R.txt, with the app's final
# ids (aapt --extra-packages would write the app's whole R, thousands of fields, once per package).
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  case ":${EXTRA_PACKAGES:-}:" in *":$pkg:"*) continue ;; esac
  files=(); for e in "${lib_rtxt[@]}"; do [ "${e%%=*}" = "$pkg" ] && files+=("${e#*=}"); done
  mkdir -p "$out/r/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); arr[k] = v } else val[k] = $4; next }
    { k = $2 " " $3; if (k in seen) next; seen[k] = 1
      if ($1 == "int[]") { if (!(k in arr)) { miss++; next }; body[$2] = body[$2] "    public static final int[] " $3 " = " arr[k] ";\n" }
      else { if (!(k in val)) { miss++; next }; body[$2] = body[$2] "    public static final int " $3 " = " val[k] ";\n" } }
    END { print "/* generated by android-res.sh from the AAR R.txt and the app R.txt */"
          print "package " pkg ";"; print "public final class R {"; print "  private R() {}"
          for (t in body) { print "  public static final class " t " {"; print "    private " t "() {}"; printf "%s", body[t]; print "  }" }
          print "}"
          if (miss) print "android-res.sh: " pkg ": " miss " R.txt symbols not in the app R.txt (left out)" > "/dev/stderr" }
  ' "$out/R.txt" "${files[@]}" > "$out/r/${pkg//.//}/R.java"
done

props="$out/test-resources/com/android/tools/test_config.properties"
mkdir -p "$(dirname "$props")"
cat > "$props" <<PROPS
# read by Robolectric's DefaultManifestFactory (binary resources mode)
android_merged_manifest=$out/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-res.sh: $(( ${#res_args[@]} / 2 )) res dirs, $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -c .) library R classes -> $out"
